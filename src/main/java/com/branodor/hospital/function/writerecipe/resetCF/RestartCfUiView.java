/*
 * Builds the recipe re-issue screen from restartcf_activity_layout: a patient header, a main
 * diagnosis, a list of attached diagnoses and a list of medicines, plus template, save, add and
 * commit controls. Most taps are forwarded to a WriteRxMainCallback set by the host, and each
 * forward is skipped while no callback is set. The template button and the add-attachment icon act
 * locally instead. Medicine rows are drawn through a RecycleDelegate on an MRecycleView. The host
 * reads and edits that list through getMedicineData, addMedicine, updateMedicine, clearMedicine
 * and containsMedicine.
 */
package com.branodor.hospital.function.writerecipe.resetCF;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.core.ItemListeners;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.util.IdCardUtils;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.adapter.AddAttachDiagnoseAdapter;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class RestartCfUiView extends BaseUiView {

    /**
     * Null until setWriteRxMainCallback runs, so taps made before then are ignored.
     */
    private WriteRxMainCallback mainCallback;

    //门诊模板
    private LinearLayout modelLayout;
    //保存门诊模板
    private LinearLayout saveModelLayout;
    private LinearLayout addMedicineLayout;
    private RTextView commitButton;

    private AddAttachDiagnoseAdapter attachAdapter;
    private RecyclerView attachRecycler;
    private ArrayList<CommonSelectAndSearchModel> attachList;

    private MRecycleView medicineRecycler;
    /**
     * Marks that the medicine list was edited; it is set by addMedicine, clearMedicine and a row's
     * close icon, but not by setMedicineData or updateMedicine.
     */
    private boolean changed = false;
    private ImageView userIcon;
    private TextView userName;
    private TextView ageIdCard;
    private TextView outpatientNo;
    private TextView mainOutpatient;
    private ImageView addAttachButton;


    public RestartCfUiView(Context context) {
        super(context);
    }

    public RestartCfUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RestartCfUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.restartcf_activity_layout;
    }

    @Override
    public void onCreateView() {

        // Created before the adapter, which is built on this list.
        attachList = new ArrayList<>();

        userIcon = (ImageView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_user_icon);
        userName=(TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_user_name);
        ageIdCard = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_user_age_idcard);
        outpatientNo=(TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_user_outpatient_no);
        mainOutpatient = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_main_outpatient);
        addAttachButton = (ImageView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_add_attch_outpatient);
        attachRecycler =(RecyclerView)findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_attch_outpatient_recycler);
        addMedicineLayout = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_add_medicine);
        modelLayout = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_model);
        saveModelLayout = (LinearLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_save_model);
        medicineRecycler = (MRecycleView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_medicine_recycler);
        commitButton = (RTextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.restart_recipe_commit);


        attachAdapter = new AddAttachDiagnoseAdapter(getActivity(), attachList);

        attachRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        attachRecycler.setAdapter(attachAdapter);

        // Taps on an existing attached diagnosis report add as false, along with the row position.
        attachAdapter.setOnItemClickListener(new ItemListeners.ItemClickListener<CommonSelectAndSearchModel>() {

            @Override
            public void onItemClick(CommonSelectAndSearchModel data, View detailView, int position) {
                if (mainCallback != null) {
                    mainCallback.onAttachItemClick(false, position);
                }
            }
        });

        attachAdapter.setOnDeleteClickListener(new AddAttachDiagnoseAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(CommonSelectAndSearchModel entity, int position) {
                if (mainCallback != null) {
                    mainCallback.onAttachItemAction(entity, position);
                }
            }
        });
        // Adds a blank attached-diagnosis row locally without telling the callback. The callback
        // only hears about it later, through item clicks or deletes.
        addAttachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    CommonSelectAndSearchModel entity = new CommonSelectAndSearchModel();
                    attachAdapter.add(entity);
                    // The refreshed index is the new last row: with two rows before the tap, size
                    // becomes 3 and index 2 is refreshed.
                    attachAdapter.notifyItemChanged(attachAdapter.getList().size() - 1);
                }
        });
        // The main diagnosis reports isMain true; attached rows go through onAttachItemClick and
        // onAttachItemAction instead.
        mainOutpatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainCallback != null) {
                    mainCallback.onDiagnoseClick(true);
                }
            }
        });


        saveModelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainCallback != null) {
                    mainCallback.onSaveModel();
                }
            }
        });

        modelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //门诊模板
                InsertModelIntentObj intentObj = new InsertModelIntentObj(1);
                // Opens the outpatient template picker directly with InsertModelIntentObj(1), so
                // this works even when no callback is set.
                InsertModelActivity.toThisActivity(getActivity(), InsertModelActivity.class, intentObj);
            }
        });

        addMedicineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainCallback != null) {
                    mainCallback.onMedicineAdd();
                }
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainCallback != null) {
                    mainCallback.onCommit();
                }
            }
        });


        medicineRecycler.setDelegate(new RecycleDelegate() {


            // These fields are overwritten on every bind, so they only hold the row most recently
            // bound.
            private TextView itemText;
            private ImageView closeIcon;

            @Override
            public void onConvert(final BaseAdapter adapter, final BaseViewHolder holder, Object data) {
                MedicineModel model = (MedicineModel) data;
                bindItem(adapter, holder, model);
            }

            @Override
            public void onItemClick(Object item, int position) {
                MedicineModel model = (MedicineModel) item;
                handleItemClick(model, position);
            }

            public void bindItem(final BaseAdapter adapter, final BaseViewHolder holder, MedicineModel model) {
                itemText = (TextView) holder.getView(org.litepal.R.id.text);
                closeIcon = (ImageView) holder.getView(R.id.close);
                closeIcon.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        changed = true;
                        // The position is read when the icon is clicked rather than when the row
                        // is bound, so it stays right after earlier rows have been removed.
                        int pos = holder.getLayoutPosition();
                        adapter.remove(pos);
                    }
                });
                // A null description is shown as empty text.
                itemText.setText(model.toDiscribeText() == null ? "" : model.toDiscribeText());

            }

            public void handleItemClick(MedicineModel entity, int position) {
                if (mainCallback != null) {
                    mainCallback.onMedicineClick(entity, position);
                }
            }

            @Override
            public int getLayout() {
                return com.medrd.ehospital.zs2y.doctor.R.layout.writerx_main_listitem;
            }

            // A new empty view is built on each call.
            @Override
            public View emptyView() {
                //使用empty 的layout

                WriteRxEmptyUiView emptyUiView = new WriteRxEmptyUiView(getContext());

                return emptyUiView;
            }


        });

        medicineRecycler.getAdapter().setHeaderAndEmpty(true);


    }

    public TextView getMainOutpatient () {
        return mainOutpatient;
    }

    public void setMedicineData(List<MedicineModel> data) {
        medicineRecycler.setData(data);

    }

    public List<MedicineModel> getMedicineData() {
        return medicineRecycler.getDataList();
    }

    public void addMedicine(MedicineModel data) {
        changed = true;
        medicineRecycler.addItem(data);
    }

    public void setCFHeaderviewData(WaitDetailsNetResult data){
        userName.setText(data.getCFdataBean().getPatiName());
        // The icon takes its sex from getData(), while the text below uses CFdataBean. Any value
        // other than "男" gives the girl icon, so "女" and "" both do.
        if(data.getData().getSex().equals("男")){
            userIcon.setBackgroundResource(R.drawable.user_photo_boy);
        }else {
            userIcon.setBackgroundResource(R.drawable.user_photo_girl);
        }
        outpatientNo.setText(data.getCFdataBean().getRegiNumber());
        // Joins sex, age and the formatted ID card: sex "男" with age 35 shows "男 35岁    " followed
        // by the formatted ID card.
        ageIdCard.setText(data.getCFdataBean().getSex()
                +" "+data.getCFdataBean().getAge()+"岁    "+ IdCardUtils.format(data.getCFdataBean().getIdCard()));
    }

    public void setMainDiagnose(String maindiagnose){
        // Keeps the text before the first "(": "Hypertension(I10)" shows "Hypertension", text
        // without "(" is shown whole, and text starting with "(" shows as empty.
        mainOutpatient.setText(maindiagnose.split("\\(")[0]);
    }




    public void updateMedicine(MedicineModel data, int position) {
        medicineRecycler.setItem(data, position);
    }

    public void setWriteRxMainCallback(WriteRxMainCallback callback) {
        this.mainCallback = callback;
    }




    public AddAttachDiagnoseAdapter getAddAttachDiagnoseAdapter() {
        return attachAdapter;
    }

    public void clearMedicine() {
        changed = true;
        medicineRecycler.clearData();
    }

    /**
     * Scans every row without stopping early and matches on drug code. An empty list gives false,
     * and codes A, B against a new B give true.
     */
    public boolean containsMedicine(MedicineModel data) {
        boolean contains = false;
        List<MedicineModel> datas = getMedicineData();
        for (int i = 0;i < datas.size();i++) {
            if (data.getMedicine().getDrugCode().equals(datas.get(i).getMedicine().getDrugCode())) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * Implemented by the host to receive the taps this view does not handle itself.
     */
    public interface WriteRxMainCallback {

        void onDiagnoseClick(boolean isMain);

        void onAttachItemClick(boolean add, int position);

        void onAttachItemAction(CommonSelectAndSearchModel entity, int position);

        void onMedicineClick(MedicineModel entity, int position);

        void onMedicineAdd();

        void onSaveModel();

        void onCommit();


    }
}
