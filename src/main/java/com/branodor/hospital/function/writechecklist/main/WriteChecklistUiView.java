/*
 * Builds the view for the checklist screen: a recycler of CheckItem rows, a commit button and, for
 * JianYan, an inflated header with diagnose fields plus template and add buttons. User actions are
 * forwarded to the activity through the Callback stored by addItem, and the activity pushes
 * results back through setCurrentDiagnose, addCheckItem, setData and clearItems. bindIntentObj
 * needs recyclerView to have been set in initView, because the header is attached to the
 * recycler's adapter. setCurrentDiagnose writes into whichever diagnose field was tapped last.
 */
package com.branodor.hospital.function.writechecklist.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.AdapterItemCallback;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchIntentObj;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.model.CheckItem;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开检查单
 */

public class WriteChecklistUiView extends BaseUiView {
    private LinearLayout addMedicineLayout;
    private MRecycleView<CheckItem> recyclerView;
    private RTextView commitButton;
    private View checkHeaderView;
    private View jyHeaderView;
    private LinearLayout modelLayout;
    private LinearLayout saveModelLayout;
    /**
     * Set only by bindHeader, so these stay null for any type other than JianYan.
     */
    private TextView mainOutpatientView;
    private TextView attchOutpatientView;
    private TextView checkTypeNameView;
    private WriteChecklistIntentObj intentObj;
    /**
     * Points at the diagnose field tapped last; while it is null, setCurrentDiagnose does nothing.
     */
    private TextView currentDiagnoseView;
    private Callback callback;

    /**
     * Stores the Callback that receives header and commit actions and returns this so
     * bindIntentObj can be chained.
     */
    public WriteChecklistUiView addItem(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * initHeader reads the type, so the intent object is stored first.
     */
    public WriteChecklistUiView bindIntentObj(WriteChecklistIntentObj intentObj) {
        this.intentObj = intentObj;
        initHeader();
        return this;
    }

    public void setCurrentDiagnose(String diagnose) {
        if (currentDiagnoseView != null) {
            // Keeps the text before the first '(', e.g. "Gastritis (K29)" is shown as "Gastritis "
            // with its trailing space; a name without '(' is shown whole.
            currentDiagnoseView.setText(diagnose.split("\\(")[0]);
        }
    }

    public WriteChecklistUiView(Context context) {
        super(context);
    }

    public WriteChecklistUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteChecklistUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycleview);
        commitButton = findViewById(R.id.commit);
        // Each row shows the item's name and a close button that removes that row from the
        // adapter.
        recyclerView.setItemCallback(new AdapterItemCallback<CheckItem>() {
            // Overwritten on every bind, so after binding they refer only to the last bound row.
            private TextView titleView;
            private ImageView closeView;

            @Override
            public void bindItem(BaseAdapter adapter, BaseViewHolder helper, CheckItem item) {
                titleView = helper.getView(R.id.text);
                closeView = helper.getView(R.id.close);
                titleView.setText(item.name);
                closeView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // the list has a header, so the adapter position is one ahead
                        adapter.remove(helper.getLayoutPosition() - 1);
                    }
                });
            }

            @Override
            public int getItemLayout() {
                return R.layout.write_checklist_item_layout;
            }

            @Override
            public void onItemClick(CheckItem checkItem) {

            }

            @Override
            public View getEmptyView() {
                return null;
            }
        });
        commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCommit();
                }
            }
        });
        // Lets the header and the empty view show together, so the diagnose fields stay reachable
        // when there are no rows.
        recyclerView.getAdapter().setHeaderAndEmpty(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.writechecklist_activity_layout;
    }

    private void initHeader() {
        // Only the JianYan branch calls setHeaderView; the JianCha layout is inflated and passed
        // to bindCheckHeader.
        if (intentObj.type == DiagnoseType.JianYan) {
            jyHeaderView = View.inflate(getContext(), R.layout.write_jylist_header, null);
            bindHeader(jyHeaderView);
        } else if (intentObj.type == DiagnoseType.JianCha) {
            checkHeaderView = View.inflate(getContext(), R.layout.write_checklist_header, null);
            bindCheckHeader(checkHeaderView);
        }
    }

    /**
     * Looks up the header's views, wires each one to a Callback method or a launched screen, then
     * attaches the header to the adapter.
     */
    private void bindHeader(View view) {
        mainOutpatientView = (TextView) view.findViewById(R.id.main_outpatient);
        attchOutpatientView = (TextView) view.findViewById(R.id.attch_outpatient);
        checkTypeNameView = (TextView) view.findViewById(R.id.check_typename);
        addMedicineLayout = (LinearLayout) view.findViewById(R.id.add_medicine);
        modelLayout = (LinearLayout) view.findViewById(R.id.model);
        saveModelLayout = (LinearLayout) view.findViewById(R.id.save_model);

        mainOutpatientView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonSelectAndSearchActivity.launch(WriteChecklistUiView.this.getActivity(),CommonSelectAndSearchActivity.class,CommonSelectAndSearchIntentObj.createKjyd());
                // The target field and the main flag are set on this tap, so the diagnosis chosen
                // next is written into the main field and stored as main.
                WriteChecklistUiView.this.currentDiagnoseView = mainOutpatientView;
                if (callback != null) {
                    callback.onSelectDiagnose(true);
                }
            }
        });
        attchOutpatientView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // false tells the activity that the next selected diagnosis is the attached one.
                WriteChecklistUiView.this.currentDiagnoseView = attchOutpatientView;
                CommonSelectAndSearchActivity.launch(WriteChecklistUiView.this.getActivity(),CommonSelectAndSearchActivity.class,CommonSelectAndSearchIntentObj.createKjyd());
                if (callback != null) {
                    callback.onSelectDiagnose(false);
                }
            }
        });
        saveModelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onSaveTemplate();
                }

            }
        });
        modelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null) {
                    // The template kind passed to InsertModelActivity follows the type: 3 for
                    // JianCha, 2 for JianYan.
                    if (intentObj.type == DiagnoseType.JianCha) {
                        BaseActivity.launch(activity, InsertModelActivity.class, new InsertModelIntentObj(3));

                    } else if (intentObj.type == DiagnoseType.JianYan) {

                        BaseActivity.launch(activity, InsertModelActivity.class, new InsertModelIntentObj(2));
                    }
                }
            }
        });
        addMedicineLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onAddMedicine();
                }
            }
        });

        recyclerView.getAdapter().setHeaderView(view);
    }

    private void bindCheckHeader(View view) {

    }

    /**
     * These methods delegate to recyclerView; the activity copies getData into its holder through
     * syncChecklist.
     */
    public void setData(ArrayList<CheckItem> list) {
        recyclerView.setData(list);
    }

    public List<CheckItem> getData() {
        return recyclerView.getDataList();
    }

    public void addCheckItem(CheckItem checkItem) {
        recyclerView.addData(checkItem);
    }

    public void clearItems() {
        recyclerView.clearData();
    }

    /**
     * Implemented by the activity; header buttons call onSaveTemplate, onSelectDiagnose and
     * onAddMedicine, the commit button calls onCommit, each only when a callback has been set.
     */
    public interface Callback {
        void onSaveTemplate();

        void onSelectDiagnose(boolean main);

        void onCommit();

        void onAddMedicine();
    }
}
