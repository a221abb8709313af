/*
 * Shows one order form as a list of RxItem rows (drugs, examinations or lab tests) under a header
 * view picked by the diagnose type, and passes the user's button clicks on to a Listener. initView
 * runs first: it finds the commit and save buttons, wires them, and sets how rows are bound.
 * bindDetails then stores the details and inflates the matching header, whose widgets land in
 * shared fields. It wires the header's clicks and fills in the patient and check fields. It
 * restores drafts from PreferenceStore by registration number and switches to read-only mode when
 * the details say so. The header widget fields are shared by the three inflate methods, setMode
 * and bindHeaderClicks, and the modified flag records edits to the row list.
 */
package com.branodor.hospital.function.writerx.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.DataMasker;
import com.branodor.hospital.base.util.PreferenceStore;
import com.branodor.hospital.base.widget.recycleview.AdapterItemCallback;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchActivity;
import com.branodor.hospital.function.common.CommonSelectAndSearchIntentObj;
import com.branodor.hospital.function.common.CommonSelectItem;
import com.branodor.hospital.function.writecase.MustWriteItemView;
import com.branodor.hospital.function.writecase.WriteItemView;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelActivity;
import com.branodor.hospital.function.writerx.insertmodel.InsertModelIntentObj;
import com.branodor.hospital.function.writerx.model.CheckItem;
import com.branodor.hospital.function.writerx.model.DrugInfo;
import com.branodor.hospital.function.writerx.model.RxItem;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WriteRxMainUiView extends BaseUiView {

    private View mainHeaderView;
    private ImageView userIcon;
    private TextView userName;
    private TextView userAgeIdCard;
    private TextView userOutpatientNo;
    private TextView mainOutpatient;
    private TextView attchOutpatient;
    private LinearLayout addMedicine;
    private LinearLayout modelButton;
    private LinearLayout saveModelButton;
    private LinearLayout checkNoPassLayout;
    private RTextView checkResult;
    private RTextView checkResultDes;
    private TextView checkDocName;
    private TextView checkTime;
    /**
     * Holds the RxItem rows; its adapter also carries the single header view that the last inflate
     * method installed, replacing any earlier one.
     */
    private MRecycleView<RxItem> recycleView;
    private RTextView commitButton;
    private RTextView saveButton;
    private Listener listener;
    /**
     * Set by bindDetails and read later by row binding and by the model button, so it must be
     * non-null before rows are bound or that button is clicked.
     */
    WaitDetailsNetResult waitDetails;
    /**
     * Which of the two diagnosis TextViews the last header click chose; it stays null until such a
     * click, so setCurrentDiagnose does nothing before then.
     */
    private TextView currentDiagnoseView;
    private TextView checkTypeName;
    private View jylistHeaderView;
    private View checklistHeaderView;
    /**
     * Set true by addItem, clearData and a row's close button but not by setData; nothing in this
     * class sets it back to false.
     */
    boolean modified = false;

    public boolean isModified() {
        return modified;
    }

    private LinearLayout messageList;
    /**
     * Only the values 1 and 2 change any widget in setMode; any other value is stored but leaves
     * the controls as they are.
     */
    private int mode = 1;
    private MustWriteItemView zhuSuItem;
    private WriteItemView xianBingShiItem;
    private WriteItemView tiGeJianChaItem;
    private WriteItemView jianChaMuDiItem;
    private WriteItemView fuJiaShuoMingItem;
    /**
     * Stays empty until addWriteItems fills it with five rows; clearInputs reads its size to tell
     * whether those rows exist.
     */
    private ArrayList<BaseUiView> writeItems = new ArrayList<>();
    private PreferenceStore preferenceStore;

    public WriteRxMainUiView(Context context) {
        super(context);
    }

    public WriteRxMainUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteRxMainUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //1 可编辑 2 只读
    public WriteRxMainUiView setMode(int mode) {
        // The header buttons and outpatient views come from the inflated header, so this must run
        // after bindDetails. The host activity must be a BaseTitleActivity, or the cast below
        // throws ClassCastException.
        this.mode = mode;
        if (this.mode == 1) {
            commitButton.setVisibility(View.VISIBLE);
            addMedicine.setVisibility(View.VISIBLE);
            modelButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            saveModelButton.setVisibility(View.VISIBLE);
            mainOutpatient.setClickable(true);
            attchOutpatient.setClickable(true);
            ((BaseTitleActivity) getActivity()).setRightText("清空");
        } else if (this.mode == 2) {
            commitButton.setVisibility(View.GONE);
            addMedicine.setVisibility(View.GONE);
            modelButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            saveModelButton.setVisibility(View.GONE);
            mainOutpatient.setClickable(false);
            attchOutpatient.setClickable(false);
            ((BaseTitleActivity) getActivity()).setRightText("");
        }
        return this;
    }

    /**
     * The order matters: the header is inflated first, because every later step reads widget
     * fields that only the inflate methods assign.
     */
    public WriteRxMainUiView bindDetails(WaitDetailsNetResult waitDetails) {
        this.waitDetails = waitDetails;
        preferenceStore = PreferenceStore.getInstance("PREFERENCE_HYKD");
        initDiagnoseHeader();
        // userName and the other patient widgets are assigned only in inflateMainHeader, so this
        // block runs only when the prescription header was inflated.
        if (null != userName) {
            // Sex is compared with the literal "男"; any other value, empty included, picks the
            // other drawable.
            if (waitDetails.getData().getSex().equals("男")) {
                userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_boy);
            } else {
                userIcon.setBackgroundResource(com.netease.nim.uikit.R.drawable.user_photo_girl);
            }
            // The name from CFdataBean is used when that bean exists; otherwise the patient name
            // from getData() is shown.
            if (waitDetails.getCFdataBean() != null) {
                userName.setText(waitDetails.getCFdataBean().getPatiName());
            } else {
                userName.setText(waitDetails.getData().getPatientName());
            }
            userOutpatientNo.setText(waitDetails.getData().getRegiNumber());
            // Builds the sex, a space, the age followed by a fixed suffix and padding, then the ID
            // card number passed through DataMasker.mask, so the full number is never shown here.
            userAgeIdCard.setText(waitDetails.getData().getSex() + " " + waitDetails.getData().getAge() + "岁    " + DataMasker.mask(waitDetails.getData().getIdCard()));
        }

        // There are three cases. A CFdataBean with status code "6" shows checkNoPassLayout filled
        // from its caAudit fields. No CFdataBean with a type other than ChuFang leaves the layout
        // untouched. Every other case hides it. checkNoPassLayout is assigned only by
        // inflateMainHeader.
        if (waitDetails.getCFdataBean() != null && "6".equals(waitDetails.getCFdataBean().getStatusCode())) {
            String caAuditReason = waitDetails.getCFdataBean().getCaAuditReason();
            String caAuditExplain = waitDetails.getCFdataBean().getCaAuditExplain();
            checkNoPassLayout.setVisibility(View.VISIBLE);
            checkResult.setText(caAuditReason);
            // TextUtils.isEmpty is true for both null and "", so the explanation row is hidden in
            // either case rather than showing a blank line.
            if (TextUtils.isEmpty(caAuditExplain)) {
                checkResultDes.setVisibility(View.GONE);
            } else {
                checkResultDes.setVisibility(View.VISIBLE);
                checkResultDes.setText(caAuditExplain);
            }
            checkDocName.setText("药师：" + waitDetails.getCFdataBean().getCaAuditName());
            checkTime.setText(waitDetails.getCFdataBean().getCaAuditDate());
        } else if (waitDetails.getCFdataBean() == null && DiagnoseType.ChuFang != waitDetails.getDiagnoseType()) {
        } else {
            checkNoPassLayout.setVisibility(View.GONE);
        }
        // Draft keys are a fixed prefix plus the registration number, so number "A100" reads key
        // "zhusuA100". An empty or missing value leaves the input as it is. The input row exists
        // only when the examination header was inflated.
        String zhusu = preferenceStore.getString("zhusu" + waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(zhusu)) {
            if (zhuSuItem != null) {
                zhuSuItem.setEditText(zhusu);
            }
        }
        String xianbingshi = preferenceStore.getString("xianbingshi" + waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(xianbingshi)) {
            if (xianBingShiItem != null) {
                xianBingShiItem.setEditText(xianbingshi);
            }
        }
        String tigejiancha = preferenceStore.getString("tigejiancha" + waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(tigejiancha)) {
            if (tiGeJianChaItem != null) {
                tiGeJianChaItem.setEditText(tigejiancha);
            }
        }
        // Read-only is applied after the drafts are restored, so restored text still shows while
        // setMode(2) hides the editing controls.
        if (waitDetails.isReadOnly()) {
            setMode(2);
        }
        // The stored value is a JSON form of CommonSelectItem, parsed with Gson; only its name
        // field is put on the main diagnosis view.
        String zhuyaozhenduan = preferenceStore.getString("zhuyaozhenduan" + waitDetails.getData().getRegiNumber());
        if (!TextUtils.isEmpty(zhuyaozhenduan)) {
            if (mainOutpatient != null) {
                Gson gson = new Gson();
                CommonSelectItem item = gson.fromJson(zhuyaozhenduan, CommonSelectItem.class);
                mainOutpatient.setText(item.name);
            }
        }
        return this;
    }

    public WriteRxMainUiView setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void setCurrentDiagnose(String currentDiagnose) {
        if (null != currentDiagnoseView) {
            // split takes a regular expression, so the bracket is escaped. "Fever(R50)" shows
            // "Fever", text with no bracket is kept whole, and text that starts with a bracket
            // shows as empty.
            currentDiagnoseView.setText(currentDiagnose.split("\\(")[0]);
        }
    }

    @Override
    public void initView() {
        // Must run before bindDetails, since the inflate methods call recycleView.getAdapter() to
        // install the header.
        saveButton = (RTextView) findViewById(R.id.save);
        recycleView = (MRecycleView) findViewById(R.id.recycleview);
        commitButton = (RTextView) findViewById(R.id.commit);
        // Commit goes through onCommit, which by default forwards to onSubmit, so a listener that
        // overrides only onSubmit still gets these clicks.
        commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommit();
                }
            }
        });
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSave();
                }
            }
        });
        // The callback's titleView and closeButton fields are overwritten on every bindItem. The
        // close listener uses the captured holder, so it still removes the right row after later
        // binds.
        recycleView.setItemCallback(new AdapterItemCallback<RxItem>() {

            TextView titleView;

            private ImageView closeButton;

            @Override
            public void bindItem(final BaseAdapter adapter, final BaseViewHolder holder, final RxItem item) {
                titleView = (TextView) holder.getView(org.litepal.R.id.text);
                closeButton = holder.getView(com.netease.nim.uikit.R.id.close);
                // Reads waitDetails, so bindDetails must come before any row is bound. In
                // read-only mode the close button is made invisible but keeps its space.
                if (waitDetails.isReadOnly()) {
                    closeButton.setVisibility(View.INVISIBLE);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                    closeButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is set before the removal, so isModified reports the change
                            // even if the remove call throws.
                            modified = true;
                            // the list has a header view, so adapter positions are shifted by one
                            int position = holder.getLayoutPosition() - 1;
                            adapter.remove(position);
                        }
                    });
                }
                // Each row picks its title by its own diagnoseType, not the page's. Drug rows show
                // the drug name, with null turned into an empty string. Examination and lab test
                // rows both show the CheckItem name.
                DiagnoseDataLoader.dispatch(item.diagnoseType, new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onPrescription() {
                        DrugInfo drugInfo = item.getDrugInfo();
                        titleView.setText(drugInfo.getName() == null ? "" : drugInfo.getName());
                    }

                    @Override
                    public void onExamination() {
                        CheckItem checkItem = item.getCheckItem();
                        titleView.setText(checkItem.name);
                    }

                    @Override
                    public void onLabTest() {
                        CheckItem checkItem = item.getCheckItem();
                        titleView.setText(checkItem.name);
                    }
                });
            }

            // Row taps do nothing; the only row action is the close button.
            @Override
            public void onItemClick(RxItem item) {
            }

            @Override
            public int getItemLayoutRes() {
                return R.layout.writerx_main_listitem;
            }

            @Override
            public View createEmptyView() {
                return new WriteRxEmptyUiView(getContext());
            }
        });
        // BaseRecyclerViewAdapterHelper's setHeaderAndEmpty(true) keeps the header on screen
        // together with the empty view when there are no rows; otherwise the empty view would hide
        // the form header.
        recycleView.getAdapter().setHeaderAndEmpty(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.writerxmain_activity_layout;
    }

    public TextView getMainOutpatient() {
        return mainOutpatient;
    }

    public TextView getAttchOutpatient() {
        return attchOutpatient;
    }

    private void initDiagnoseHeader() {
        // Exactly one of the three header layouts is inflated for the page's diagnose type; each
        // inflate method reassigns the shared widget fields it finds.
        DiagnoseDataLoader.dispatch(waitDetails.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onPrescription() {
                inflateMainHeader();
            }

            @Override
            public void onExamination() {
                inflateChecklistHeader();
            }

            @Override
            public void onLabTest() {
                inflateJylistHeader();
            }
        });
        // Clicks are bound after inflation so that the null checks in bindHeaderClicks see the
        // widgets of the header just installed.
        bindHeaderClicks();
    }

    /**
     * The lab test header has outpatient, type name and button views but no patient widgets and no
     * input rows.
     */
    private void inflateJylistHeader() {
        jylistHeaderView = View.inflate(getContext(), R.layout.write_jylist_header, null);
        mainOutpatient = (TextView) jylistHeaderView.findViewById(R.id.main_outpatient);
        attchOutpatient = (TextView) jylistHeaderView.findViewById(R.id.attch_outpatient);
        checkTypeName = (TextView) jylistHeaderView.findViewById(R.id.check_typename);
        addMedicine = (LinearLayout) jylistHeaderView.findViewById(R.id.add_medicine);
        modelButton = (LinearLayout) jylistHeaderView.findViewById(R.id.model);
        saveModelButton = (LinearLayout) jylistHeaderView.findViewById(R.id.save_model);
        recycleView.getAdapter().setHeaderView(jylistHeaderView);
    }

    private void addWriteItems(LinearLayout linearLayout) {
        // A new list is made on each call, so the size check in clearInputs counts only the rows
        // added to this header.
        writeItems = new ArrayList<>();
        zhuSuItem = new MustWriteItemView(getContext());
        zhuSuItem.setTitleAndHint("主诉", "请输入主诉");
        writeItems.add(zhuSuItem);
        xianBingShiItem = new WriteItemView(getContext());
        xianBingShiItem.setTitleAndHint("现病史", "请填写现病史");
        writeItems.add(xianBingShiItem);
        tiGeJianChaItem = new WriteItemView(getContext());
        tiGeJianChaItem.setTitleAndHint("体格检查", "请填写体格检查");
        writeItems.add(tiGeJianChaItem);
        jianChaMuDiItem = new WriteItemView(getContext());
        jianChaMuDiItem.setTitleAndHint("检查目的", "请填写检查目的");
        writeItems.add(jianChaMuDiItem);
        fuJiaShuoMingItem = new WriteItemView(getContext());
        fuJiaShuoMingItem.setTitleAndHint("附加说明", "请填写附加说明");
        writeItems.add(fuJiaShuoMingItem);
        // The rows are added to the layout in list order, so they appear top to bottom as created
        // above.
        for (int i = 0; i < writeItems.size(); i++) {
            linearLayout.addView(writeItems.get(i));
        }
    }

    /**
     * These getters and setters are usable only after the examination header was inflated, because
     * only addWriteItems assigns the five item fields.
     */
    public String getZhuSuMessage() {
        return zhuSuItem.getEditText();
    }

    public String getXianBingShi() {
        return xianBingShiItem.getEditText();
    }

    public String getTiGeJianCha() {
        return tiGeJianChaItem.getEditText();
    }

    public String getJianChaMuDi() {
        return jianChaMuDiItem.getEditText();
    }

    public String getFuJiaShuoMing() {
        return fuJiaShuoMingItem.getEditText();
    }

    public void setZhuSuMessage(String zhuSuMessage) {
        zhuSuItem.setEditText(zhuSuMessage);
    }

    public void setXianBingShi(String xianBingShi) {
        xianBingShiItem.setEditText(xianBingShi);
    }

    public void setTiGeJianCha(String tiGeJianCha) {
        tiGeJianChaItem.setEditText(tiGeJianCha);
    }

    public void setJianChaMuDi(String jianChaMuDi) {
        jianChaMuDiItem.setEditText(jianChaMuDi);
    }

    public void setFuJiaShuoMing(String fuJiaShuoMing) {
        fuJiaShuoMingItem.setEditText(fuJiaShuoMing);
    }

    public void clearInputs() {
        // After addWriteItems the list holds 5 rows, so 5 > 4 clears them all; before that it is
        // empty and nothing happens, which avoids null item fields.
        if (writeItems.size() > 4) {
            setZhuSuMessage("");
            setXianBingShi("");
            setTiGeJianCha("");
            setJianChaMuDi("");
            setFuJiaShuoMing("");
        }
    }

    /**
     * The examination header hosts the five input rows inside message_list, next to the shared
     * outpatient and button views.
     */
    private void inflateChecklistHeader() {
        checklistHeaderView = View.inflate(getContext(), R.layout.write_checklist_header, null);
        messageList = (LinearLayout) checklistHeaderView.findViewById(R.id.message_list);
        mainOutpatient = (TextView) checklistHeaderView.findViewById(R.id.main_outpatient);
        attchOutpatient = (TextView) checklistHeaderView.findViewById(R.id.attch_outpatient);
        addMedicine = (LinearLayout) checklistHeaderView.findViewById(R.id.add_medicine);
        modelButton = (LinearLayout) checklistHeaderView.findViewById(R.id.model);
        saveModelButton = (LinearLayout) checklistHeaderView.findViewById(R.id.save_model);
        addWriteItems(messageList);
        recycleView.getAdapter().setHeaderView(checklistHeaderView);
    }

    /**
     * This is the only header that carries the patient and check widgets, so every null check on
     * them in bindDetails depends on this path.
     */
    private void inflateMainHeader() {
        mainHeaderView = View.inflate(getContext(), R.layout.writerx_mainlist_header, null);
        userIcon = (ImageView) mainHeaderView.findViewById(R.id.user_icon);
        userName = (TextView) mainHeaderView.findViewById(R.id.user_name);
        userAgeIdCard = (TextView) mainHeaderView.findViewById(R.id.user_age_idcard);
        userOutpatientNo = (TextView) mainHeaderView.findViewById(R.id.user_outpatient_no);
        checkNoPassLayout = (LinearLayout) mainHeaderView.findViewById(R.id.check_no_pass_layout);
        checkResult = (RTextView) mainHeaderView.findViewById(R.id.check_result);
        checkResultDes = (RTextView) mainHeaderView.findViewById(R.id.check_result_des);
        checkDocName = (TextView) mainHeaderView.findViewById(R.id.check_doc_name);
        checkTime = (TextView) mainHeaderView.findViewById(R.id.check_time);
        mainOutpatient = (TextView) mainHeaderView.findViewById(R.id.main_outpatient);
        attchOutpatient = (TextView) mainHeaderView.findViewById(R.id.attch_outpatient);
        addMedicine = (LinearLayout) mainHeaderView.findViewById(R.id.add_medicine);
        modelButton = (LinearLayout) mainHeaderView.findViewById(R.id.model);
        saveModelButton = (LinearLayout) mainHeaderView.findViewById(R.id.save_model);
        recycleView.getAdapter().setHeaderView(mainHeaderView);
    }

    private void bindHeaderClicks() {

        setTextEmpty(userName, userAgeIdCard, userOutpatientNo);

        if (null != mainOutpatient) {
            mainOutpatient.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectOutpatient(true);
                    }
                    // Records the target view before starting the search screen, so a later
                    // setCurrentDiagnose call writes into the view that was tapped.
                    currentDiagnoseView = mainOutpatient;
                    // The main and attached outpatient views start the same search with the same
                    // intent object; only the boolean passed to the listener and the recorded
                    // target differ.
                    CommonSelectAndSearchActivity.start(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
                }
            });
        }
        if (null != attchOutpatient) {
            attchOutpatient.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelectOutpatient(false);
                    }
                    currentDiagnoseView = attchOutpatient;
                    CommonSelectAndSearchActivity.start(getActivity(), CommonSelectAndSearchActivity.class, CommonSelectAndSearchIntentObj.createKjcf());
                }
            });
        }
        if (null != saveModelButton) {
            saveModelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSaveModel();
                    }
                }
            });
        }
        if (null != modelButton) {
            modelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The template screen gets a code by page type: 1 for prescription, 3 for
                    // examination and 2 for lab test, decided when the button is clicked.
                    DiagnoseDataLoader.dispatch(waitDetails.getDiagnoseType(), new DiagnoseDataLoader.DataLoadCallback() {
                        @Override
                        public void onPrescription() {
                            InsertModelIntentObj intent = new InsertModelIntentObj(1);
                            InsertModelActivity.start(getActivity(),InsertModelActivity.class,intent);
                        }

                        @Override
                        public void onExamination() {
                            InsertModelIntentObj intent = new InsertModelIntentObj(3);
                            InsertModelActivity.start(getActivity(),InsertModelActivity.class,intent);
                        }

                        @Override
                        public void onLabTest() {
                            InsertModelIntentObj intent = new InsertModelIntentObj(2);
                            InsertModelActivity.start(getActivity(),InsertModelActivity.class,intent);
                        }
                    });
                }
            });
        }
        if (null != addMedicine) {
            addMedicine.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding is left wholly to the listener; the new row comes back through
                    // addItem, which marks the form modified.
                    if (listener != null) {
                        listener.onAddMedicine();
                    }
                }
            });
        }
    }

    /**
     * Loading rows through setData does not set modified, so filling the list with existing data
     * does not count as an edit.
     */
    public void setData(List<RxItem> data) {
        recycleView.setData(data);
    }

    public List<RxItem> getData() {
        return recycleView.getDataList();
    }

    public void addItem(RxItem item) {
        modified = true;
        recycleView.addItem(item);
    }

    public void clearData() {
        modified = true;
        recycleView.clearData();
    }

    /**
     * Duplicates are judged by RxItem's equals and hashCode. With 3 rows of which two are equal,
     * the set holds 2, which is not 3, so the result is true. An empty list gives 0 == 0 and so
     * false.
     */
    public boolean hasDuplicates() {
        List<RxItem> allItems = getData();
        Set<RxItem> noDuplicateItems = new HashSet<>();
        noDuplicateItems.addAll(allItems);
        return noDuplicateItems.size() != allItems.size();
    }

    /**
     * Receives every user action this view does not handle itself; all calls are skipped while no
     * listener is set.
     */
    public interface Listener {
        void onSelectOutpatient(boolean main);

        void onAddMedicine();

        void onSaveModel();

        void onSave();

        void onSubmit();

        /**
         * The commit button calls this method; by default it just calls onSubmit.
         */
        default void onCommit() {
            onSubmit();
        }
    }

}
