/*
 * Binds each CheckRCModel row of the check list and wires its action buttons. convertItem fills
 * the name, type, number and doctor labels, then hands the row to DiagnoseDataLoader.dispatch:
 * prescription rows set their buttons inline by status, while exam and test rows go through
 * updateButtons. Button actions reach the host CheckMainListActivity. Cancelling uses a
 * CheckListController from index 0 of getPresenters, and submitting and signing use a
 * RecipeActionHandler from index 1 of createPresenters. The intentObj set by CheckMainListUiView
 * is shared state: its isAllList flag picks whose details are used, and both the cancel flow and
 * openWriteRx write into its mainDetails.
 */
package com.branodor.hospital.function.writechecklist.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BasePresenter;
import com.branodor.hospital.base.widget.dialog.ConfirmDialog;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writechecklist.entity.CheckRCModel;
import com.branodor.hospital.function.writechecklist.main.WriteChecklistIntentObj;
import com.branodor.hospital.function.writerecipe.resetCF.RestartCfActivity;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.main.DiagnoseDataLoader;
import com.branodor.hospital.function.writetest.entity.JianChaMessage;
import com.branodor.hospital.function.writerx.main.RecipeActionHandler;
import com.branodor.hospital.function.writerx.main.WriteRxMainActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class CheckMainSearchView extends SearchRecycleView<CheckRCModel> {

    /**
     * These fields hold the views of the row most recently bound. convertItem reassigns them on
     * every call, and updateButtons and the dispatch callbacks read them, so they refer to the
     * right row only during that bind.
     */
    private LinearLayout leftLayout;
    private LinearLayout contentLayout;

    private TextView nameView;
    private TextView nameTypeView;

    private TextView checkNoView;
    private TextView dateView;

    private TextView checkTypeView;

    private View lineView;

    private RTextView button1, button2, button3;

    private LinearLayout buttonLayout;

    private TextView doctorNameView;

    private WriteChecklistIntentObj intentObj;

    /**
     * Must be set before any row is clicked or opened, because the submit, cancel and open paths
     * all read intentObj without a null check.
     */
    public CheckMainSearchView setIntentObj(WriteChecklistIntentObj intentObj) {
        this.intentObj = intentObj;
        return this;
    }


    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public String getHint() {
        return "患者姓名/编号";
    }

    public CheckMainSearchView(Context context) {
        super(context);
    }

    public CheckMainSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckMainSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void convertItem(BaseViewHolder helper, final CheckRCModel model) {


        leftLayout = helper.getView(R.id.checkl_left);
        contentLayout = helper.getView(R.id.content_lin);

        nameView = helper.getView(R.id.name);
        nameTypeView = helper.getView(R.id.name_type);

        checkNoView = helper.getView(R.id.checkno);
        dateView = helper.getView(R.id.date);

        checkTypeView = helper.getView(R.id.check_type);

        lineView = helper.getView(R.id.line);

        button1 = (RTextView) helper.getView(R.id.button_1);
        button2 = (RTextView) helper.getView(R.id.button_2);
        button3 = (RTextView) helper.getView(R.id.button_3);

        buttonLayout = (LinearLayout) helper.getView(R.id.button_lin);

        doctorNameView = helper.getView(R.id.doctor_name);




        // Name and date are copied as given; no null or empty handling is applied here.
        nameView.setText(model.name);
        dateView.setText(model.date);

        // Type label. A type outside these four leaves nameTypeView's text as it was.
        if (model.type == DiagnoseType.JianCha) {
            nameTypeView.setText("检查");

        } else if (model.type == DiagnoseType.JianYan) {
            nameTypeView.setText("检验");

        } else if (model.type == DiagnoseType.ChuFang) {
            nameTypeView.setText("处方");

        } else if (model.type == DiagnoseType.BingLi) {
            nameTypeView.setText("病历");
        }




        // 处方在此按状态设置按钮，检查/检验交给 updateButtons
        DiagnoseDataLoader.dispatch(model.type, new DiagnoseDataLoader.DataLoadCallback() {

            // Prescription status codes 0 to 7 are handled here, and each branch sets the status
            // colour, divider, button bar and buttons. Only status 0 colours the status text red.
            // A status outside this range changes no visibility or colour.
            @Override
            public void onChuFang() {
                if (model.status == 4) {
                    checkTypeView.setTextColor(Color.BLACK);
                    lineView.setVisibility(GONE);
                    buttonLayout.setVisibility(GONE);
                } else if (model.status == 0) {
                    checkTypeView.setTextColor(Color.RED);

                    lineView.setVisibility(VISIBLE);
                    buttonLayout.setVisibility(VISIBLE);

                    // Status 0: button1 submits and button3 opens the cancel confirmation.
                    // button2's text is set even though it stays hidden.
                    button1.setVisibility(VISIBLE);
                    button2.setVisibility(GONE);
                    button3.setVisibility(VISIBLE);


                    button1.setText("提交");
                    button2.setText("编辑");
                    button3.setText("删除");
                    button1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Submission reads the registration number from intentObj.mainDetails,
                            // or from this row's bean in all-patients mode.
                            CheckMainListActivity activity = (CheckMainListActivity) getActivity();

                            // The handler comes from index 1 of the array that createPresenters
                            // returns, cast to RecipeActionHandler. If the activity or the handler
                            // is null, the click does nothing.
                            RecipeActionHandler recipeHandler = (RecipeActionHandler) activity.createPresenters()[1];

                            if (activity == null || recipeHandler == null) {
                                return;
                            }

                            WaitDetailsNetResult details = !intentObj.isAllList ? intentObj.mainDetails : new WaitDetailsNetResult(model.CFdataBean);

                            // The recipe id and redis key always come from this row's CFdataBean,
                            // whichever details object supplies the registration number.
                            recipeHandler.submitRecipe(details.getData().getRegiNumber(), model.CFdataBean.getRecipeId(), model.CFdataBean.getRecipeRedisKey(), details);
                        }
                    });
                } else if (model.status == 1) {
                    // Status 1: button1 is hidden and button3 stays for cancelling. The sign
                    // button shows only when the logged-in username equals the row's doctorNo, so
                    // a null doctorNo hides it.
                    checkTypeView.setTextColor(Color.BLACK);

                    lineView.setVisibility(VISIBLE);
                    buttonLayout.setVisibility(VISIBLE);

                    button1.setVisibility(GONE);
                    button3.setVisibility(VISIBLE);

                    //自己的处方才能签名
                    if (AppLoginTable.getFromDb().username.equals(model.doctorNo)) {
                        button2.setVisibility(VISIBLE);
                    } else {
                        button2.setVisibility(GONE);
                    }
                    button2.setText("签章");

                    button3.setText("删除");
                    button2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckMainListActivity activity = (CheckMainListActivity) getActivity();

                            CheckListController listController = (CheckListController) ((BasePresenter[]) activity.getPresenters())[0];

                            RecipeActionHandler recipeHandler = (RecipeActionHandler) activity.createPresenters()[1];

                            // Signs by this row's recipe id, with the two flags passed as the
                            // fixed values false and true.
                            recipeHandler.signRecipe(model.CFdataBean.getRecipeId(), false, true);


                        }
                    });
                } else if (model.status == 2) {
                    // Status 2: only button3 remains, relabelled. Its click still goes to the
                    // shared cancel confirmation set further down.
                    checkTypeView.setTextColor(Color.BLACK);
                    buttonLayout.setVisibility(VISIBLE);

                    lineView.setVisibility(VISIBLE);
                    button1.setVisibility(GONE);
                    button2.setVisibility(GONE);
                    button3.setVisibility(VISIBLE);
                    button3.setText("作废");
                } else if (model.status == 3) {
                    // Statuses 3, 4, 5 and 7 hide the divider and the whole button bar; status 7
                    // also hides each button individually.
                    checkTypeView.setTextColor(Color.BLACK);
                    lineView.setVisibility(GONE);
                    buttonLayout.setVisibility(GONE);
                } else if (model.status == 5) {
                    checkTypeView.setTextColor(Color.BLACK);
                    lineView.setVisibility(GONE);
                    buttonLayout.setVisibility(GONE);
                } else if (model.status == 6) {
                    // Status 6: button1 alone is shown. It opens RestartCfActivity with a fresh
                    // WaitDetailsNetResult built from this row's bean, not with
                    // intentObj.mainDetails.
                    checkTypeView.setTextColor(Color.BLACK);
                    lineView.setVisibility(VISIBLE);
                    buttonLayout.setVisibility(VISIBLE);

                    button1.setVisibility(VISIBLE);
                    button2.setVisibility(GONE);
                    button3.setVisibility(GONE);
                    button1.setText("作废重开");
                    button1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RestartCfActivity.start(getActivity(), RestartCfActivity.class, new WaitDetailsNetResult(model.CFdataBean));
                        }
                    });
                } else if (model.status == 7) {
                    checkTypeView.setTextColor(Color.BLACK);
                    lineView.setVisibility(GONE);
                    buttonLayout.setVisibility(GONE);

                    button1.setVisibility(GONE);
                    button2.setVisibility(GONE);
                    button3.setVisibility(GONE);
                }
            }

            @Override
            public void onJianCha() {
                // Exam and test rows share updateButtons, which handles only statuses 1 to 4.
                updateButtons(model);
            }

            @Override
            public void onJianYan() {
                updateButtons(model);
            }
        });
        // The number line appears only when checkNum is non-empty. The department is then added in
        // parentheses when present, so doctorName D with deptName Surgery gives a doctor label
        // ending in D(Surgery). Without a number, the department is never shown.
        if (!TextUtils.isEmpty(model.checkNum)) {
            String bracketsStr = TextUtils.isEmpty(model.deptName) ? "" : "(" + model.deptName + ")";
            doctorNameView.setText("开具医生:"+model.doctorName + bracketsStr);
            checkNoView.setVisibility(VISIBLE);
            if (model.type == DiagnoseType.JianCha) {
                checkNoView.setText("检查单号:" + model.checkNum);
            } else if (model.type == DiagnoseType.JianYan) {
                checkNoView.setText("检验单号:" + model.checkNum);
            } else if (model.type == DiagnoseType.ChuFang) {
                checkNoView.setText("处方单号:" + model.checkNum);
            } else if (model.type == DiagnoseType.BingLi) {
                checkNoView.setText("病例单号:" + model.checkNum);
            }
        } else {
            doctorNameView.setText("开具医生:"+model.doctorName);
            checkNoView.setVisibility(GONE);
        }

        // statusName is shown as sent for every type and status; only its colour depends on the
        // status.
        checkTypeView.setText(model.statusName);

        // This listener is set on every row whatever button3's label says, so each visible button3
        // opens this same confirmation and cancel flow.
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                new ConfirmDialog(getActivity())
                        .withTitle("温馨提示")
                        .withMessage("您确定要作废该单？")
                        .withListener(new ConfirmDialog.ConfirmDialogListener() {
                            @Override
                            public void onOk() {
                                // The cancel call is chosen by type. Each branch first fills an
                                // absent mainDetails from the row's bean, then calls the
                                // CheckListController taken from index 0 of getPresenters.
                                DiagnoseDataLoader.dispatch(model.type, new DiagnoseDataLoader.DataLoadCallback() {
                                    @Override
                                    public void onChuFang() {

                                        // mainDetails is built from this row's bean only when none
                                        // exists. The registration number sent is always taken
                                        // from this row's bean.
                                        if (intentObj.mainDetails == null) {
                                            intentObj.mainDetails = new WaitDetailsNetResult(model.CFdataBean);
                                        }

                                        ((CheckListController) ((BasePresenter[]) ((CheckMainListActivity) getActivity()).getPresenters())[0]).cancelRecipe(model.CFdataBean.getRecipeRedisKey(), model.CFdataBean.getRecipeId(), new WaitDetailsNetResult(model.CFdataBean).getData().getRegiNumber());
                                    }

                                    @Override
                                    public void onJianCha() {

                                        // The exam cancel passes the exam redis key with a null
                                        // test key, false for the flag, and the row's exam number.
                                        if (intentObj.mainDetails == null) {
                                            intentObj.mainDetails = new WaitDetailsNetResult(model.JcDataBean);
                                        }

                                        ((CheckListController) ((BasePresenter[]) ((CheckMainListActivity) getActivity()).getPresenters())[0]).cancelExamOrTest(model.JcDataBean.getExamineRedisKey(), null, new WaitDetailsNetResult(model.JcDataBean).getData().getRegiNumber(), false,  model.JcDataBean.getExamNo());
                                    }

                                    @Override
                                    public void onJianYan() {
                                        // The test cancel mirrors the exam call: a null exam key,
                                        // the check redis key, true for the flag, and the row's
                                        // test number.
                                        if (intentObj.mainDetails == null) {
                                            intentObj.mainDetails = new WaitDetailsNetResult(model.JyDataBean);
                                        }

                                        ((CheckListController) ((BasePresenter[]) ((CheckMainListActivity) getActivity()).getPresenters())[0]).cancelExamOrTest(null, model.JyDataBean.getCheckRedisKey(), new WaitDetailsNetResult(model.JyDataBean).getData().getRegiNumber(), true, model.JyDataBean.getTestNo());
                                    }
                                });
                            }

                            // Dismissing the dialog does nothing; the order is cancelled only
                            // after the user confirms.
                            @Override
                            public void onCancel() {
                            }
                        })
                        .show();
            }
        });


    }

    /**
     * Sets the status colour and buttons for exam and test rows. Status 0 and any status above 4
     * fall through untouched, so those rows keep whatever visibilities the views had before.
     * Status 4 hides the bar and each button.
     */
    private void updateButtons(final CheckRCModel model) {

        // Status 1 follows the same ownership rule as prescriptions: the sign button shows only
        // when the logged-in username equals doctorNo.
        if (model.status == 1) {
            checkTypeView.setTextColor(Color.BLACK);

            lineView.setVisibility(VISIBLE);
            buttonLayout.setVisibility(VISIBLE);

            button1.setVisibility(GONE);
            button3.setVisibility(VISIBLE);

            //自己开具的单才能签章
            if (AppLoginTable.getFromDb().username.equals(model.doctorNo)) {
                button2.setVisibility(VISIBLE);
            } else {
                button2.setVisibility(GONE);
            }
            button2.setText("签章");

            button3.setText("删除");
            button2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckMainListActivity activity = (CheckMainListActivity) getActivity();

                    CheckListController listController = (CheckListController) ((BasePresenter[]) activity.getPresenters())[0];

                    final RecipeActionHandler recipeHandler = (RecipeActionHandler) activity.createPresenters()[1];

                    // Signing picks the call by type: exam rows sign by exam number and test rows
                    // by test number. A prescription row reaching this point does nothing.
                    DiagnoseDataLoader.dispatch(model.type, new DiagnoseDataLoader.DataLoadCallback() {
                        @Override
                        public void onChuFang() {
                        }

                        @Override
                        public void onJianCha() {
                            recipeHandler.signExam(model.JcDataBean.getExamNo(), false, true);
                        }

                        @Override
                        public void onJianYan() {
                            recipeHandler.signTest(model.JyDataBean.getTestNo(), false, true);
                        }
                    });

                }
            });
        } else if (model.status == 2) {
            checkTypeView.setTextColor(Color.BLACK);
            buttonLayout.setVisibility(VISIBLE);

            lineView.setVisibility(VISIBLE);
            button1.setVisibility(GONE);
            button2.setVisibility(GONE);
            button3.setVisibility(VISIBLE);
            button3.setText("作废");
        } else if (model.status == 3) {
            checkTypeView.setTextColor(Color.BLACK);
            lineView.setVisibility(GONE);
            buttonLayout.setVisibility(GONE);
        } else if (model.status == 4) {
            checkTypeView.setTextColor(Color.BLACK);

            lineView.setVisibility(GONE);
            buttonLayout.setVisibility(GONE);

            button1.setVisibility(GONE);
            button2.setVisibility(GONE);
            button3.setVisibility(GONE);
        }
    }

    /**
     * Opens the editor for a row. In all-patients mode the details are built from this row's bean;
     * per-patient mode sets the row's bean on the shared mainDetails. BingLi rows open nothing.
     */
    @Override
    public void openWriteRx(CheckRCModel model) {
        if (model.type == DiagnoseType.JianCha) {
            // Only JcDataBean is set here. In per-patient mode, a prescription or test bean left
            // on mainDetails by an earlier open stays there until the ok button in
            // CheckMainListUiView clears all three.
            WaitDetailsNetResult details = intentObj.isAllList ? new WaitDetailsNetResult(model.JcDataBean) : intentObj.mainDetails;
            details.setJcDataBen(model.JcDataBean);


            // The five exam text fields travel to the editor as a JianChaMessage on the details,
            // alongside the bean.
            JianChaMessage jianChaMessage = new JianChaMessage();
            jianChaMessage.setZhuSu(model.JcDataBean.getMainComplaint());
            jianChaMessage.setXianBingShi(model.JcDataBean.getCurrentHistory());
            jianChaMessage.setTiGeJianCha(model.JcDataBean.getSymptoms());
            jianChaMessage.setJianChaMuDi(model.JcDataBean.getExamPurpose());
            jianChaMessage.setFuJiaShuoMing(model.JcDataBean.getAdditional());
            details.setJianChaMessage(jianChaMessage);


            WriteRxMainActivity.start(getActivity(), WriteRxMainActivity.class, details);

        } else if (model.type == DiagnoseType.JianYan) {
            // Test rows carry only the bean; unlike exam rows, no message object is built.
            WaitDetailsNetResult details = intentObj.isAllList ? new WaitDetailsNetResult(model.JyDataBean) : intentObj.mainDetails;
            details.setJyDataBean(model.JyDataBean);
            WriteRxMainActivity.start(getActivity(), WriteRxMainActivity.class, details);

        } else if (model.type == DiagnoseType.ChuFang) {
            // Prescription rows likewise set just CFdataBean before starting the same editor
            // activity.
            WaitDetailsNetResult details = intentObj.isAllList ? new WaitDetailsNetResult(model.CFdataBean) : intentObj.mainDetails;
            details.setCFdataBean(model.CFdataBean);

            WriteRxMainActivity.start(getActivity(), WriteRxMainActivity.class, details);
        }
    }


    @Override
    public int getItemlayout() {
        return R.layout.check_mainlist_item_layout;
    }


    @Override
    public View getEmptyView() {
        // Returns null, so no empty-state view is supplied for an empty list.
        return null;
    }
}
