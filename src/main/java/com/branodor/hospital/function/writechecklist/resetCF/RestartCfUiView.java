/*
 * Builds the screen for editing a reopened prescription: a list of drug rows with a patient header
 * above it, plus save and commit buttons. initView wires up the list and the buttons.
 * setCFHeaderviewData must run after initView, because it installs the header on the list's
 * adapter. Button taps and diagnosis taps are passed to a WriteRxCallback, and a dirty flag
 * records adds, removals and refreshes so the host can ask whether there is unsaved work. Choosing
 * a diagnosis takes two steps: a tap records which diagnosis view is the target, and
 * setCurrentDiagnose later writes the chosen text into that view.
 */
package com.branodor.hospital.function.writechecklist.resetCF;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.DataMasker;
import com.branodor.hospital.base.widget.recycleview.AdapterItemCallback;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchIntentObj;
import com.branodor.hospital.function.writechecklist.entity.CheckRCModel;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.branodor.hospital.function.writerx.model.DrugInfo;
import com.branodor.hospital.function.writerx.model.RxItem;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.HashSet;
import java.util.List;

public class RestartCfUiView extends BaseUiView {
    private MRecycleView recyclerView;
    private RTextView saveButton; // 保存

    private RTextView commitButton; // 提交

    private View headerView; // 头布局

    private ImageView userIcon; // 头像

    private TextView userName; // 名字

    private TextView userAgeIdcard; // 性别、年龄和身份证号

    private TextView userOutpatientNo; // 门诊号

    private TextView mainOutpatient; // 主要诊断

    private TextView attchOutpatient; // 附加诊断

    private LinearLayout addMedicineLayout; // 添加药品

    private LinearLayout modelLayout; // 插入模板

    private LinearLayout saveModelLayout; // 保存模板

    /**
     * Target of the next setCurrentDiagnose call; it stays null until one of the two diagnosis
     * views is tapped, and then it holds the one tapped last.
     */
    private TextView selectedOutpatient; //选择的诊断

    /**
     * Set to true by addItem, refreshData and row removal; setData leaves it alone, and nothing in
     * this class resets it to false.
     */
    private boolean modified = false;

    /**
     * Optional; each forwarding point checks it for null, so taps before setWriteRxMainCallback
     * has been called are silently dropped.
     */
    private WriteRxCallback callback;

    /**
     * 脏数据标记，新增、删除、刷新数据后为true
     *
     * @return 返回是否需要保存数据的标记
     */
    public boolean isModified() {
        return modified;
    }

    public RestartCfUiView(Context context) {
        super(context);
    }

    public RestartCfUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RestartCfUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 配置头布局数据
     */
    public void setCFHeaderviewData(CheckRCModel patientInfo) {
        // Inflates a new header on every call and rebinds all the header fields to it, so a second
        // call replaces the earlier header views and their listeners.
        headerView = View.inflate(getContext(), R.layout.restart_cf_header_view, null);
        // 头像
        userIcon = headerView.findViewById(R.id.user_icon);
        // 名字
        userName = headerView.findViewById(R.id.user_name);
        // 性别、年龄和身份证号
        userAgeIdcard = headerView.findViewById(R.id.user_age_idcard);
        // 门诊号
        userOutpatientNo = headerView.findViewById(R.id.user_outpatient_no);
        // 主要诊断
        mainOutpatient = headerView.findViewById(R.id.main_outpatient);
        // 附加诊断
        attchOutpatient = headerView.findViewById(R.id.attch_outpatient);
        // 添加药品
        addMedicineLayout = headerView.findViewById(R.id.add_medicine);
        // 插入模板
        modelLayout = headerView.findViewById(R.id.model);
        // 保存模板
        saveModelLayout = headerView.findViewById(R.id.save_model);

        // Needs recyclerView, which initView assigns; the header takes adapter position 0, and the
        // row-removal code offsets for that by one.
        recyclerView.getAdapter().setHeaderView(headerView);

        userName.setText(patientInfo.name);
        // Any value other than "男" goes to the else branch and gets the second avatar drawable.
        if (patientInfo.sex.equals("男")) {
            userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
        } else {
            userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
        }
        userOutpatientNo.setText(patientInfo.regiNumber);
        // The ID number is shown only after passing through DataMasker.maskIdCard, not as it is
        // stored in patientInfo.
        userAgeIdcard.setText(patientInfo.sex + " " + patientInfo.age + "岁    " + DataMasker.maskIdCard(patientInfo.idCard));

        if (mainOutpatient != null) {
            mainOutpatient.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing true tells the host the main diagnosis is being chosen; the
                    // attached-diagnosis handler below passes false.
                    if (callback != null) {
                        callback.onOutpatientSelected(true);
                    }

                    // The target is recorded before the picker opens, so the result that comes
                    // back through setCurrentDiagnose lands in this view.
                    selectedOutpatient = mainOutpatient;

                    CommonSelectAndSearchActivity.launch(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
                }
            });
        }

        if (attchOutpatient != null) {
            attchOutpatient.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onOutpatientSelected(false);
                    }

                    selectedOutpatient = attchOutpatient;

                    CommonSelectAndSearchActivity.launch(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
                }
            });
        }

        if (saveModelLayout != null) {
            saveModelLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onSaveModel();
                    }
                }
            });
        }

        if (modelLayout != null) {
            modelLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the other header actions, this one opens the template screen directly
                    // instead of going through the callback, with 1 as its intent argument.
                    InsertModelIntentObj obj = new InsertModelIntentObj(1);
                    InsertModelActivity.launch(getActivity(), InsertModelActivity.class, obj);
                }
            });
        }

        if (addMedicineLayout != null) {
            addMedicineLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onAddMedicine();
                    }
                }
            });
        }
    }

    /**
     * 设置选择的诊断
     */
    public void setCurrentDiagnose(String currentDiagnose) {
        // Does nothing if neither diagnosis view has been tapped yet.
        if (selectedOutpatient != null) {
            // Keeps only the text before the first "(": "A(B)" becomes "A", text with no "(" is
            // kept whole, and text that starts with "(" becomes empty.
            selectedOutpatient.setText(currentDiagnose.split("\\(")[0]);
        }
    }

    public TextView getMainOutpatient() {
        return mainOutpatient;
    }

    public TextView getAttchOutpatient() {
        return attchOutpatient;
    }

    /**
     * Replaces the list contents without setting the dirty flag.
     */
    public void setData(List<RxItem> dataSourceList) {
        recyclerView.setData(dataSourceList);
    }

    public List<RxItem> getData() {
        return recyclerView.getDataList();
    }

    /**
     * 添加一条数据并标记为已修改
     *
     * @param model 新增的数据
     */
    public void addItem(RxItem model) {
        modified = true;
        recyclerView.addItem(model);
    }

    @Override
    public void initView() {
        recyclerView = (MRecycleView) findViewById(R.id.recycleview);
        saveButton = (RTextView) findViewById(R.id.save);
        commitButton = (RTextView) findViewById(R.id.commit);

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCommit();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSave();
                }
            }
        });

        // titleText and closeView are overwritten on each bind, so they only ever point at the row
        // bound most recently; the click listener uses its own captured holder.
        recyclerView.setItemCallback(new AdapterItemCallback<RxItem>() {
            private TextView titleText;

            private ImageView closeView;

            @Override
            public int getItemLayoutRes() {
                return R.layout.writerx_main_listitem;
            }

            @Override
            public void onItemClick(RxItem model) {
            }

            @Override
            public void bindItem(final BaseAdapter adapter, final BaseViewHolder holder, RxItem data) {
                titleText = holder.getView(org.litepal.R.id.text);
                closeView = holder.getView(com.netease.nim.uikit.R.id.close);

                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modified = true;
                        // 减去头布局所占的位置
                        int pos = holder.getLayoutPosition() - 1;
                        // With the header at position 0, the first drug row has layout position 1
                        // and maps to data index 0.
                        adapter.remove(pos);
                    }
                });

                DrugInfo model = data.getDrugInfo();
                // A null drug name is replaced by an empty string before display.
                titleText.setText(model.getName() == null ? "" : model.getName());
            }

            @Override
            public View getEmptyView() {
                return new WriteRxEmptyUiView(getContext());
            }
        });
        // Keeps the header shown together with the empty view when the list has no rows.
        recyclerView.getAdapter().setHeaderAndEmpty(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.restartcf_activity_layout;
    }

    public void setWriteRxMainCallback(WriteRxCallback callback) {
        this.callback = callback;
    }

    /**
     * Outgoing hooks only; the view reports taps through them and receives nothing back through
     * this interface.
     */
    public interface WriteRxCallback {
        void onOutpatientSelected(boolean isMainOutpatient);

        void onSaveModel();

        void onAddMedicine();

        void onSave();

        void onCommit();
    }

    public void refreshData() {
        // Marks the data dirty even when the refresh changes nothing.
        modified = true;
        recyclerView.refresh();

    }

    /**
     * Equality comes from RxItem's equals and hashCode: with three rows where two compare equal,
     * the set holds 2, so the method returns true. An empty list gives 0 against 0 and returns
     * false.
     */
    public boolean hasDuplicates() {
        List<RxItem> data = getData();
        HashSet<RxItem> set = new HashSet<>();
        set.addAll(data);

        return set.size() != data.size();
    }
}
