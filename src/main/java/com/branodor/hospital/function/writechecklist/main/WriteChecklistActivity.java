/*
 * Screen for building a list of CheckItem entries for one DiagnoseType, given by the
 * WriteChecklistIntentObj the activity was started with. createUiView builds the
 * WriteChecklistUiView, registers a Callback for its header and commit buttons, and binds the
 * intent object, which makes the view inflate a header for the type. Results from other screens
 * arrive in onResult: a single CheckItem is appended, a ChecklistEntity's items are passed to the
 * view, and a selected diagnosis is stored as main or attached depending on which field was tapped
 * last. syncChecklist copies the view's rows into the ChecklistHolder; it runs before the template
 * dialog opens, after each appended item and in onDestroy.
 */
package com.branodor.hospital.function.writechecklist.main;

import android.os.Bundle;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.base.widget.dialog.InputDialog;
import com.branodor.hospital.common.manager.cache.TemplateCacheManager;
import com.branodor.hospital.function.writechecklist.addchecklist.AddChecklistActivity;
import com.branodor.hospital.function.writechecklist.addchecklist.AddChecklistIntentObj;
import com.branodor.hospital.function.writechecklist.entity.ChecklistEntity;
import com.branodor.hospital.function.common.CommonSelectItem;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.model.CheckItem;

import java.util.List;

public class WriteChecklistActivity extends BaseTitleActivity {
    private WriteChecklistIntentObj intentObj;
    private WriteChecklistPresenter presenter = new WriteChecklistPresenter();

    /**
     * Holds the rows and the chosen main and attached diagnoses; created in createUiView and
     * recreated by syncChecklist if it is ever null.
     */
    private ChecklistHolder checklistHolder;
    private WriteChecklistUiView uiView;
    /**
     * Set by onSelectDiagnose when a diagnose field is tapped, then read in onResult to decide
     * which slot the returned CommonSelectItem fills.
     */
    private boolean mainDiagnoseMode = false;
    private boolean addRequested = false;

    @Override
    protected MvpPresenter[] getPresenters() {
        return createPresenters();
    }

    protected WriteChecklistPresenter[] createPresenters() {
        return new WriteChecklistPresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView() {
        checklistHolder = new ChecklistHolder();
        uiView = new WriteChecklistUiView(this);
        uiView.addItem(new WriteChecklistUiView.Callback() {

            @Override
            public void onSaveTemplate() {
                // Syncs first so the emptiness check below sees the rows currently on screen
                // rather than the last synced state.
                syncChecklist();
                if (checklistHolder == null || checklistHolder.getItems().size() == 0) {
                    e.a("当前没有模版");
                    return;
                }
                new InputDialog(getContextActivity()).withTitle("存为模版").withHint("请输入模版名称").withListener(new InputDialog.InputListener() {

                    @Override
                    public void onConfirm(String s) {
                        if (intentObj.type == DiagnoseType.JianCha) {

                        } else if (intentObj.type == DiagnoseType.JianYan) {

                        }
                        // The template cache is refreshed after any confirmed name, whichever type
                        // branch ran.
                        TemplateCacheManager.refresh();
                        e.a("插入成功");
                    }
                }).show();

            }

            @Override
            public void onSelectDiagnose(boolean main) {
                mainDiagnoseMode = main;
            }

            @Override
            public void onCommit() {
            }

            @Override
            public void onAddMedicine() {
                addRequested = true;
                // Adding items stays blocked until onResult has stored a main diagnosis in the
                // holder.
                if (checklistHolder.getMainDiagnose() == null) {
                    e.a("请先填写主要诊断");
                    return;
                }
                // The current type is handed to AddChecklistActivity inside its intent object.
                AddChecklistActivity.launch(getContextActivity(), AddChecklistActivity.class, new AddChecklistIntentObj(intentObj.type));
            }
        });
        // bindIntentObj below needs the type, so the intent object is read here as well as in
        // onCreate.
        intentObj = (WriteChecklistIntentObj) getIntentObj();
        if (intentObj.type == DiagnoseType.JianCha) {

        } else if (intentObj.type == DiagnoseType.JianYan) {

        }
        // bindIntentObj makes the view inflate the header for this type; a type matching neither
        // branch inflates no header.
        uiView.bindIntentObj(intentObj);
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentObj = (WriteChecklistIntentObj) getIntentObj();
        if (intentObj != null) {
            // The title follows the type; any other type keeps the default title.
            if (intentObj.type == DiagnoseType.JianCha) {
                setTitleText("开检查单");
            } else if (intentObj.type == DiagnoseType.JianYan) {
                setTitleText("开检验单");
            }
        }
        setRightText("清空");
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Clears only the view's rows; the holder keeps its items and diagnoses until the next
        // syncChecklist.
        uiView.clearItems();
    }

    @Override
    public void onResult(Object o) {
        super.onResult(o);
        // A CheckItem is appended and the holder resynced at once, while a ChecklistEntity only
        // updates the view and reaches the holder at the next syncChecklist.
        if (o instanceof CheckItem) {
            CheckItem item = (CheckItem) o;
            uiView.addCheckItem(item);
            syncChecklist();
        } else if (o instanceof ChecklistEntity) {
            ChecklistEntity entity = (ChecklistEntity) o;
            uiView.setData(entity.items);
        } else if (o instanceof CommonSelectItem) {
            CommonSelectItem result = (CommonSelectItem) o;
            // The view writes the name into the field tapped last, cut at the first '('.
            uiView.setCurrentDiagnose(result.fullName);
            if (mainDiagnoseMode) {
                checklistHolder.setMainDiagnose(result);
            } else {
                checklistHolder.setAttachDiagnose(result);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copies the final rows into the holder and refreshes the template cache as the screen
        // closes.
        syncChecklist();
        if (intentObj.type == DiagnoseType.JianCha) {

        } else if (intentObj.type == DiagnoseType.JianYan) {

        }
        TemplateCacheManager.refresh();
    }

    /**
     * Overwrites the holder's items with the view's current rows, creating the holder first if
     * needed; uiView must already exist.
     */
    private void syncChecklist() {
        if (checklistHolder == null) {
            checklistHolder = new ChecklistHolder();
        }
        List<CheckItem> data = uiView.getData();
        checklistHolder.setItems(data);
    }
}
