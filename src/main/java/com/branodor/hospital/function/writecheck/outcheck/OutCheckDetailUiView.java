/*
 * Lays out and wires the test-order form: a main diagnosis text, a list of attached diagnoses with
 * its own adapter, a list of check items in an `MRecycleView`, and the action buttons. It holds no
 * order logic. Each tap is forwarded to the `OutExamClickListener` set by the activity, and add,
 * save and commit first require the main diagnosis text to be non-empty. `onCreateView` finds the
 * views and installs the listeners; `setClinicDetail` must come after it, because it toggles those
 * views for read-only mode and shows the stored main diagnosis. The activity reads the form back
 * through `getCheckList` and `getAddAttachDiagnoseAdapter`.
 */
package com.branodor.hospital.function.writecheck.outcheck;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.core.ItemListeners;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.adapter.AddAttachDiagnoseAdapter;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writecheck.entity.OutCheckTemp;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class OutCheckDetailUiView extends BaseUiView {
    private TextView mainOutpatientView;
    private TextView attachOutpatientView;
    private LinearLayout addMedicineBtn;
    private LinearLayout modelBtn;
    private LinearLayout saveModelBtn;
    private MRecycleView medicineRecycler;
    private RTextView saveBtn;
    private RTextView commitBtn;
    /**
     * The single receiver of form events. Every forward checks it for null, so taps made before
     * `setOnOutExamClickListener` do nothing.
     */
    private OutExamClickListener exitListener;
    private PreferenceHelper preferences;
    /**
     * Besides `setClinicDetail`, `bindItem` reads its read-only flag each time a check-item row is
     * bound.
     */
    private WaitDetailsNetResult clinicDetail;

    private ImageView addAttachBtn;
    private RecyclerView attachRecycler;
    private AddAttachDiagnoseAdapter attachAdapter;
    /**
     * Initial backing list handed to the adapter in `onCreateView`; later `setList` calls from the
     * activity change what the adapter holds.
     */
    private ArrayList<CommonSelectAndSearchModel> attachList;

    public OutCheckDetailUiView(Context context) {
        super(context);
    }

    public OutCheckDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutCheckDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClinicDetail(WaitDetailsNetResult clinicDetail) {
        this.clinicDetail = clinicDetail;
        preferences = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        // Read-only mode hides every edit control and makes the main diagnosis untappable. The
        // attached-row click listener is not installed here, so rows cannot be re-picked.
        if (this.clinicDetail.isReadOnly()) {
            addMedicineBtn.setVisibility(GONE);
            saveModelBtn.setVisibility(GONE);
            modelBtn.setVisibility(GONE);
            saveBtn.setVisibility(GONE);
            commitBtn.setVisibility(GONE);
            addAttachBtn.setVisibility(GONE);
            mainOutpatientView.setClickable(false);
        } else {
            addMedicineBtn.setVisibility(VISIBLE);
            saveModelBtn.setVisibility(VISIBLE);
            modelBtn.setVisibility(VISIBLE);
            saveBtn.setVisibility(VISIBLE);
            // In editable mode the commit button still stays hidden; save is the action shown.
            commitBtn.setVisibility(GONE);
            mainOutpatientView.setClickable(true);
            // A tap on an attached row reports its position with `selectMain` false, so the
            // activity replaces that row.
            attachAdapter.setOnItemClickListener(new ItemListeners.ItemClickListener<CommonSelectAndSearchModel>() {
                @Override
                public void onItemClick(CommonSelectAndSearchModel commonSelectAndSearchModel, View view, int position) {
                    if (exitListener != null) {
                        exitListener.onSelectAttachDiagnose(false, position);
                    }
                }
            });
        }


        // Shows the main diagnosis stored for this `getRegiNumber()`. The empty string written by
        // `clearForm` is skipped by `isEmpty`, so the text is left as it is.
        String json = preferences.getString("zhuyaozhenduan" + this.clinicDetail.getData().getRegiNumber());
        if (!TextUtils.isEmpty(json) && mainOutpatientView != null) {
            CommonSelectAndSearchModel mainDiag = new Gson().fromJson(json, CommonSelectAndSearchModel.class);
            mainOutpatientView.setText(mainDiag.diagnosisName);
        }
    }

    public void setAttchOutPatient(CommonSelectAndSearchModel model) {
        attachOutpatientView.setText(model.diagnosisName);
    }

    public void setMainOutPatient(CommonSelectAndSearchModel model) {
        mainOutpatientView.setText(model.diagnosisName);
    }

    /**
     * The main and attached diagnoses are overwritten only when present, while the check list is
     * always replaced, even with null.
     */
    public void setExamDetail(OutCheckTemp temp) {
        if (temp.getMainZhen() != null) {
            mainOutpatientView.setText(temp.getMainZhen().diagnosisName);
        }
        if (temp.getFuZhen() != null) {
            attachAdapter.setList(temp.getFuZhen());
            attachAdapter.notifyDataSetChanged();
        }
        medicineRecycler.setData(temp.getCheckList());
    }

    @Override
    public void onCreateView() {
        // Must exist before the adapter is built a few lines below, which receives it as its list.
        attachList = new ArrayList<>();
        mainOutpatientView = (TextView) findViewById(R.id.out_check_main_outpatient);
        attachOutpatientView = (TextView) findViewById(R.id.out_check_attch_outpatient);
        addMedicineBtn = (LinearLayout) findViewById(R.id.out_check_add_medicine);
        modelBtn = (LinearLayout) findViewById(R.id.out_check_model);
        saveModelBtn = (LinearLayout) findViewById(R.id.out_exam_save_model);
        medicineRecycler = (MRecycleView) findViewById(R.id.out_check_medicine_recycler);
        saveBtn = (RTextView) findViewById(R.id.out_check_save);
        commitBtn = (RTextView) findViewById(R.id.out_check_commit);

        addAttachBtn = (ImageView) findViewById(R.id.out_check_add_attch_outpatient);
        attachRecycler = (RecyclerView) findViewById(R.id.out_check_attch_outpatient_recycler);


        mainOutpatientView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onSelectMainDiagnose(true);
                }
            }
        });
        // The list of attached diagnoses uses a vertical `LinearLayoutManager`; deletes are
        // forwarded with the model and its position.
        attachAdapter = new AddAttachDiagnoseAdapter(getActivity(), attachList);
        attachRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        attachRecycler.setAdapter(attachAdapter);

        attachAdapter.setOnDeleteClickListener(new AddAttachDiagnoseAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(CommonSelectAndSearchModel model, int position) {
                if (exitListener != null) {
                    exitListener.onAttachDiagnoseDelete(model, position);
                }
            }
        });

        addAttachBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Appends a blank model as a new row to be filled by tapping it. Example: with 2
                // rows the size becomes 3 and index 2 is notified.
                CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
                attachAdapter.add(model);
                attachAdapter.notifyItemChanged(attachAdapter.getList().size() - 1);
            }
        });
        addMedicineBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty main diagnosis text blocks adding items with a message; save and commit
                // below use the same guard.
                if (TextUtils.isEmpty(mainOutpatientView.getText().toString())) {
                    e.a("请填写主要诊断");
                } else {
                    if (exitListener != null) {
                        exitListener.onAddProjectClick();
                    }
                }
            }
        });
        saveModelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onSaveModelClick();
                }
            }
        });
        modelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts `InsertModelActivity` directly, without going through the listener, with
                // an `InsertModelIntentObj` built from 2.
                InsertModelIntentObj obj = new InsertModelIntentObj(2);
                InsertModelActivity.toThisActivity(getActivity(), InsertModelActivity.class, obj);
            }
        });
        saveBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mainOutpatientView.getText().toString())) {
                    e.a("请填写主要诊断");
                } else {
                    if (exitListener != null) {
                        exitListener.onSaveClick();
                    }
                }
            }
        });
        commitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mainOutpatientView.getText().toString())) {
                    e.a("请填写主要诊断");
                } else {
                    if (exitListener != null) {
                        exitListener.onCommitClick();
                    }
                }
            }
        });
        medicineRecycler.setDelegate(new RecycleDelegate() {
            // Shared by all rows, so these fields only ever hold the views of the row bound most
            // recently.
            private TextView itemText;
            private ImageView closeIcon;

            @Override
            public int getLayout() {
                return R.layout.writerx_main_listitem;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object data) {
                bindItem(adapter, holder, (JyCheckItemListNetResult.DataBean) data);
            }

            @Override
            public void onItemClick(Object data, int position) {
                handleItemClick((JyCheckItemListNetResult.DataBean) data, position);
            }

            @Override
            public View emptyView() {
                return new WriteRxEmptyUiView(getContext());

            }

            public void bindItem(BaseAdapter adapter, BaseViewHolder holder, JyCheckItemListNetResult.DataBean data) {
                itemText = holder.getView(R.id.text);
                closeIcon = holder.getView(R.id.close);
                // `INVISIBLE` hides the close icon but keeps its space in the row layout.
                if (clinicDetail.isReadOnly()) {
                    //只读情况下，隐藏关闭按钮
                    closeIcon.setVisibility(INVISIBLE);
                } else {
                    closeIcon.setVisibility(VISIBLE);
                    closeIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read at click time rather than bind time, so after
                            // earlier rows are removed the tapped row is still the one deleted.
                            int layoutPosition = holder.getLayoutPosition();
                            adapter.remove(layoutPosition);
                        }
                    });
                }
                // The label is the item name followed by its department in parentheses, e.g. item
                // X in department Y shows "X(Y)".
                itemText.setText(data.getItemName() + "(" + data.getImplDeptName() + ")");
            }


            public void handleItemClick(JyCheckItemListNetResult.DataBean data, int position) {

            }
        });
    }


    /**
     * Returns null, not an empty list, when there are no items, and shows the message itself;
     * callers must test for null.
     */
    public List<JyCheckItemListNetResult.DataBean> getCheckList() {
        List<JyCheckItemListNetResult.DataBean> list = null;
        if (medicineRecycler.getDataList() == null || medicineRecycler.getDataList().size() == 0) {
            e.a("请至少添加一个项目");
        } else {
            list = medicineRecycler.getDataList();
        }
        return list;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.outcheckdetail_activity_layout;
    }

    public void setOnOutExamClickListener(OutExamClickListener exitListener) {
        this.exitListener = exitListener;
    }

    public void addCheckItem(JyCheckItemListNetResult.DataBean dataBean) {
        medicineRecycler.addItem(dataBean);
    }


    public AddAttachDiagnoseAdapter getAddAttachDiagnoseAdapter() {
        return attachAdapter;
    }

    /**
     * Compares `diagnosisCode` against every row, blank rows included, and keeps scanning after a
     * match; the result is true if any row matches.
     */
    public boolean hasDuplicateAttach(CommonSelectAndSearchModel model) {
        //检查是否与已经有的附加诊断重复
        List<CommonSelectAndSearchModel> list = attachAdapter.getList();
        boolean duplicate = false;
        for (int i = 0; i < list.size(); i++) {
            CommonSelectAndSearchModel existing = list.get(i);
            if (model.diagnosisCode.equals(existing.diagnosisCode)) {
                //发现重复
                duplicate = true;
            }
        }
        return duplicate;
    }

    /**
     * Events the form sends to its host; the `selectMain` flag tells main-diagnosis picks apart
     * from attached ones.
     */
    public interface OutExamClickListener {
        void onSaveModelClick();

        void onAttachDiagnoseDelete(CommonSelectAndSearchModel model, int position);

        void onSelectMainDiagnose(boolean selectMain);

        void onSelectAttachDiagnose(boolean selectMain, int position);

        void onCommitClick();

        void onSaveClick();

        void onAddProjectClick();
    }
}
