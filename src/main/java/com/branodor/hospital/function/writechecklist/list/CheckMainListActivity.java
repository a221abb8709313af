/*
 * Shows a paged list of prescriptions, exam requests or test requests, chosen by
 * checklistIntent.type. The list covers either one patient (isAllList false, keyed by the
 * registration number in mainDetails) or all patients, with keyword search and a status filter.
 * DiagnoseDataLoader.dispatch routes every action to the callback for the current type, which
 * calls the matching CheckListController load, and results come back through showCheckList.
 * searchKeyword and statusFilter are shared by all whole-list loads and are changed only by
 * search, clear and status selection. presenter.resetPage runs before refresh, search, clear,
 * selection and reload. createView must run before setupSearch, because it assigns uiView and
 * checklistIntent, which every later step reads.
 */
package com.branodor.hospital.function.writechecklist.list;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.base.other.BasePresenter;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.base.widget.recycleview.RecycleLoadListener;
import com.branodor.hospital.function.writechecklist.entity.CheckRCModel;
import com.branodor.hospital.function.writechecklist.main.WriteChecklistIntentObj;
import com.branodor.hospital.function.writerx.main.DiagnoseDataLoader;
import com.branodor.hospital.function.writerx.main.RecipeActionHandler;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckMainListActivity extends BaseTitleActivity implements CheckListView {

    /**
     * Cast from getIntentObj in createView; isAllList picks per-patient or whole-list mode for
     * every load, and in per-patient mode mainDetails must hold data with a registration number.
     */
    public WriteChecklistIntentObj checklistIntent;
    private CheckMainListUiView uiView;
    /**
     * Both handlers reach the base class through createPresenters; only presenter performs loads
     * in this class.
     */
    private CheckListController presenter = new CheckListController();
    private RecipeActionHandler rxPresenter = new RecipeActionHandler();
    /**
     * Numeric string of a Status_* code, or empty for 全部 and any unmatched label; it starts empty,
     * the same value 全部 produces.
     */
    private String statusFilter = "";
    /**
     * Stays null until the first search or clear, so early whole-list loads pass null, while clear
     * sets it to an empty string instead.
     */
    private String searchKeyword;

    @Override
    protected MvpPresenter[] getMvpPresenters() {
        return createPresenters();
    }

    @Override
    public MvpPresenter[] getPresenters() {
        return super.getPresenters();
    }

    protected BasePresenter[] createPresenters() {
        return new BasePresenter[]{presenter, rxPresenter};
    }


    @Override
    protected ActivityView createView() {
        // The view is built before the listener below so the refresh handler can use uiView and
        // checklistIntent.
        uiView = new CheckMainListUiView(this);
        checklistIntent = (WriteChecklistIntentObj) getIntentObj();
        uiView.setDiagnoseType(checklistIntent.type);
        uiView.setIntentObj(checklistIntent);
        uiView.setOnSearchViewListener(new CheckMainListUiView.OnSearchViewListener() {
            @Override
            public void onRefresh(SmartRefreshLayout layout) {
                // Pull-to-refresh starts over from the first page and blanks the search box text,
                // but searchKeyword keeps its last value, so a whole-list refresh still sends it.
                presenter.resetPage();
                uiView.getSearchview().setSearchText("");
                DiagnoseDataLoader.dispatch(checklistIntent.type, new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onChuFang() {
                        if (!checklistIntent.isAllList) {
                            uiView.getSearchview().setHint("患者姓名/处方编号");
                            // Per-patient refresh passes true as the refresh flag and sets the
                            // hint again each time.
                            presenter.loadPatientRecipes(checklistIntent.mainDetails.getData().getRegiNumber(), true);
                        } else {
                            // Whole-list refresh sends the stored keyword and status filter with
                            // the flag true.
                            presenter.loadAllRecipes(true, searchKeyword, statusFilter);
                        }
                    }

                    @Override
                    public void onJianCha() {
                        if (!checklistIntent.isAllList) {
                            uiView.getSearchview().setHint("患者姓名/检查单号");
                            presenter.loadPatientExams(checklistIntent.mainDetails.getData().getRegiNumber(), true);
                        } else {
                            presenter.loadAllExams(true, searchKeyword, statusFilter);
                        }
                    }

                    @Override
                    public void onJianYan() {
                        if (!checklistIntent.isAllList) {
                            uiView.getSearchview().setHint("患者姓名/检验单号");
                            presenter.loadPatientTests(checklistIntent.mainDetails.getData().getRegiNumber(), true);
                        } else {
                            presenter.loadAllTests(true, searchKeyword, statusFilter);
                        }
                    }
                });
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Passing true fixes the flag captured by the select listener, the load-more listeners and
        // the first load set up in setupSearch.
        setupSearch(true);
    }

    @Override
    public void showCheckList(List<CheckRCModel> list) {
        // Each list the presenter loads is passed straight to the view.
        uiView.setData(list);
    }

    @Override
    public void onReload() {
        // Reloads with the flag false, which also re-registers load-more listeners that pass false
        // from then on.
        loadList(false);
    }

    @Override
    protected void onMessage(String type, Object data) {
        // Every message, whatever its type, reloads the list after the base class has handled it.
        super.onMessage(type, data);
        loadList(false);
    }

    private void setupSearch(boolean smartRefresh) {
        // Per-patient mode hides the search and select controls but still registers the select
        // listener and runs the first load below.
        if (!checklistIntent.isAllList) {
            uiView.getSearchview().setShowSearchUi(false);
            uiView.getSearchview().setShowSelectUi(false);
        } else {
            uiView.getSearchview().setOnSearchListener(new SearchRecycleView.SearchListener() {
                @Override
                public void onSearch(String keyword) {
                    // Stored so that later pages, selections and reloads reuse the keyword.
                    searchKeyword = keyword;
                    presenter.resetPage();
                    DiagnoseDataLoader.dispatch(checklistIntent.type, new DiagnoseDataLoader.DataLoadCallback() {
                        @Override
                        public void onChuFang() {
                            // Search loads pass false as the flag, unlike the first load and
                            // status selection, which pass the captured true.
                            presenter.loadAllRecipes(false, searchKeyword, statusFilter);
                        }

                        @Override
                        public void onJianCha() {
                            presenter.loadAllExams(false, searchKeyword, statusFilter);
                        }

                        @Override
                        public void onJianYan() {
                            presenter.loadAllTests(false, searchKeyword, statusFilter);
                        }
                    });
                }

                @Override
                public void onClear() {
                    // Clearing leaves an empty keyword rather than null and resets paging for the
                    // next load.
                    searchKeyword = "";
                    presenter.resetPage();
                    DiagnoseDataLoader.dispatch(checklistIntent.type, new DiagnoseDataLoader.DataLoadCallback() {
                        @Override
                        public void onChuFang() {
                        }

                        @Override
                        public void onJianCha() {
                        }

                        @Override
                        public void onJianYan() {
                        }
                    });
                }
            });
        }
        // Maps the selected status label to the status code sent to the server
        uiView.getSearchview().setOnSelectListener(new SearchRecycleView.OnSelectListener() {
            @Override
            public void onSelect(String select, int position) {
                // A new status starts from page one and blanks the search box text, while
                // searchKeyword keeps its value.
                presenter.resetPage();
                uiView.getSearchview().setSearchText("");
                DiagnoseDataLoader.dispatch(checklistIntent.type, new DiagnoseDataLoader.DataLoadCallback() {
                    @Override
                    public void onChuFang() {
                        // Labels are matched by text, not by position; for example
                        // Status_Src_WeiFaYao gives Status_YiJiaoFei, sent as "4", and 全部 matches
                        // no branch and gives an empty filter.
                        if (CheckRCModel.Status_Src_WeiTiJiao.equals(select)) {
                            statusFilter = CheckRCModel.Status_WeiTiJiao + "";
                        } else if (CheckRCModel.Status_Src_WeiQianZhang.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiTiJiao + "";
                        } else if (CheckRCModel.Status_Src_WeiShenFang.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiSheng_YiQianZhang + "";
                        } else if (CheckRCModel.Status_Src_WeiJiaoFei.equals(select)) {
                            statusFilter = CheckRCModel.Status_ShenFang_YiQianZhang + "";
                        } else if (CheckRCModel.Status_Src_WeiFaYao.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiJiaoFei + "";
                        } else if (CheckRCModel.Status_Src_YiFaYao.equals(select)) {
                            statusFilter = CheckRCModel.Status_YaoFang_YiQianZhang + "";
                        } else if (CheckRCModel.Status_Src_ShenFangWeiTongGuo.equals(select)) {
                            statusFilter = CheckRCModel.Status_ShenFangWeiTongGuo + "";
                        } else if (CheckRCModel.Status_Src_YiZuoFei.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiZuoFei + "";
                        } else {
                            statusFilter = "";
                        }
                        // Selection loads use the flag captured from setupSearch, which initData
                        // sets to true.
                        presenter.loadAllRecipes(smartRefresh, searchKeyword, statusFilter);
                    }

                    @Override
                    public void onJianCha() {
                        // Exams map labels differently from prescriptions: Status_Src_WeiJiaoFei
                        // gives "2" (Status_YiSheng_YiQianZhang) here but "3" for prescriptions,
                        // and Status_Src_YiJiaoFei gives "3".
                        if (CheckRCModel.Status_Src_WeiTiJiao.equals(select)) {
                            statusFilter = CheckRCModel.Status_WeiTiJiao + "";
                        } else if (CheckRCModel.Status_Src_WeiQianZhang.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiTiJiao + "";
                        } else if (CheckRCModel.Status_Src_WeiJiaoFei.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiSheng_YiQianZhang + "";
                        } else if (CheckRCModel.Status_Src_YiJiaoFei.equals(select)) {
                            statusFilter = CheckRCModel.Status_ShenFang_YiQianZhang + "";
                        } else {
                            statusFilter = "";
                        }
                        presenter.loadAllExams(smartRefresh, searchKeyword, statusFilter);
                    }

                    @Override
                    public void onJianYan() {
                        // Tests share the exam mapping, so the same label sends the same code for
                        // both types.
                        if (CheckRCModel.Status_Src_WeiTiJiao.equals(select)) {
                            statusFilter = CheckRCModel.Status_WeiTiJiao + "";
                        } else if (CheckRCModel.Status_Src_WeiQianZhang.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiTiJiao + "";
                        } else if (CheckRCModel.Status_Src_WeiJiaoFei.equals(select)) {
                            statusFilter = CheckRCModel.Status_YiSheng_YiQianZhang + "";
                        } else if (CheckRCModel.Status_Src_YiJiaoFei.equals(select)) {
                            statusFilter = CheckRCModel.Status_ShenFang_YiQianZhang + "";
                        } else {
                            statusFilter = "";
                        }
                        presenter.loadAllTests(smartRefresh, searchKeyword, statusFilter);
                    }
                });
            }
        });
        // First load sets the title and status choices for the type, then requests data; unlike
        // the other paths, it does not call resetPage first.
        DiagnoseDataLoader.dispatch(checklistIntent.type, new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onChuFang() {
                setTitleText("处方列表");
                // Each entry after 全部 is a label that the prescription branch of onSelect maps; a
                // label added here without a matching branch would give an empty filter.
                List<String> statuses = new ArrayList<>();
                statuses.add("全部");
                statuses.add(CheckRCModel.Status_Src_WeiQianZhang);
                statuses.add(CheckRCModel.Status_Src_WeiShenFang);
                statuses.add(CheckRCModel.Status_Src_WeiJiaoFei);
                statuses.add(CheckRCModel.Status_Src_WeiFaYao);
                statuses.add(CheckRCModel.Status_Src_YiFaYao);
                statuses.add(CheckRCModel.Status_Src_ShenFangWeiTongGuo);
                statuses.add(CheckRCModel.Status_Src_YiZuoFei);
                uiView.getSearchview().setSelectItems(statuses);
                if (!checklistIntent.isAllList) {
                    uiView.getSearchview().setHint("患者姓名/处方编号");
                    // Per-patient mode loads by registration number alone, with no keyword, filter
                    // or load-more listener.
                    presenter.loadPatientRecipes(checklistIntent.mainDetails.getData().getRegiNumber(), smartRefresh);
                } else {
                    uiView.getSearchview().setHint("处方编号");
                    // In whole-list mode the presenter gets the recycler's adapter and a load-more
                    // listener is set before the first page is requested; load-more reuses the
                    // current keyword and filter without resetting the page.
                    presenter.setAdapter(uiView.getSearchview().getRecycle().getAdapter());
                    uiView.getSearchview().getRecycle().setOnLoadMoreListener(new RecycleLoadListener() {
                        @Override
                        public void onLoadMore() {
                            presenter.loadAllRecipes(smartRefresh, searchKeyword, statusFilter);
                        }
                    });
                    presenter.loadAllRecipes(smartRefresh, searchKeyword, statusFilter);
                }
            }

            @Override
            public void onJianCha() {
                setTitleText("检查申请单");
                // Exams offer three statuses after 全部, all handled by the exam branch of onSelect.
                List<String> statuses = new ArrayList<>();
                statuses.add("全部");
                statuses.add(CheckRCModel.Status_Src_WeiQianZhang);
                statuses.add(CheckRCModel.Status_Src_WeiJiaoFei);
                statuses.add(CheckRCModel.Status_Src_YiJiaoFei);
                uiView.getSearchview().setSelectItems(statuses);
                if (!checklistIntent.isAllList) {
                    uiView.getSearchview().setHint("患者姓名/检查单号");
                    presenter.loadPatientExams(checklistIntent.mainDetails.getData().getRegiNumber(), smartRefresh);
                } else {
                    // The whole-list hint names only the request number, while the per-patient
                    // hint also names the patient name.
                    uiView.getSearchview().setHint("检查单号");
                    presenter.setAdapter(uiView.getSearchview().getRecycle().getAdapter());
                    uiView.getSearchview().getRecycle().setOnLoadMoreListener(new RecycleLoadListener() {
                        @Override
                        public void onLoadMore() {
                            presenter.loadAllExams(smartRefresh, searchKeyword, statusFilter);
                        }
                    });
                    presenter.loadAllExams(smartRefresh, searchKeyword, statusFilter);
                }
            }

            @Override
            public void onJianYan() {
                setTitleText("检验申请单");
                List<String> statuses = new ArrayList<>();
                statuses.add("全部");
                statuses.add(CheckRCModel.Status_Src_WeiQianZhang);
                statuses.add(CheckRCModel.Status_Src_WeiJiaoFei);
                statuses.add(CheckRCModel.Status_Src_YiJiaoFei);
                uiView.getSearchview().setSelectItems(statuses);
                if (!checklistIntent.isAllList) {
                    uiView.getSearchview().setHint("患者姓名/检验单号");
                    presenter.loadPatientTests(checklistIntent.mainDetails.getData().getRegiNumber(), smartRefresh);
                } else {
                    uiView.getSearchview().setHint("检验单号");
                    presenter.setAdapter(uiView.getSearchview().getRecycle().getAdapter());
                    uiView.getSearchview().getRecycle().setOnLoadMoreListener(new RecycleLoadListener() {
                        @Override
                        public void onLoadMore() {
                            presenter.loadAllTests(smartRefresh, searchKeyword, statusFilter);
                        }
                    });
                    presenter.loadAllTests(smartRefresh, searchKeyword, statusFilter);
                }
            }
        });
    }

    /**
     * Starts again from the first page for the current type and mode, hands the adapter over again
     * and re-registers load-more with the given flag; title, hint, choices, keyword and filter are
     * left as they are.
     */
    private void loadList(boolean smartRefresh) {
        presenter.resetPage();
        DiagnoseDataLoader.dispatch(checklistIntent.type, new DiagnoseDataLoader.DataLoadCallback() {
            @Override
            public void onChuFang() {
                if (!checklistIntent.isAllList) {
                    presenter.loadPatientRecipes(checklistIntent.mainDetails.getData().getRegiNumber(), smartRefresh);
                } else {
                    presenter.setAdapter(uiView.getSearchview().getRecycle().getAdapter());
                    uiView.getSearchview().getRecycle().setOnLoadMoreListener(new RecycleLoadListener() {
                        @Override
                        public void onLoadMore() {
                            presenter.loadAllRecipes(smartRefresh, searchKeyword, statusFilter);
                        }
                    });
                    presenter.loadAllRecipes(smartRefresh, searchKeyword, statusFilter);
                }
            }

            @Override
            public void onJianCha() {
                if (!checklistIntent.isAllList) {
                    presenter.loadPatientExams(checklistIntent.mainDetails.getData().getRegiNumber(), smartRefresh);
                } else {
                    presenter.setAdapter(uiView.getSearchview().getRecycle().getAdapter());
                    uiView.getSearchview().getRecycle().setOnLoadMoreListener(new RecycleLoadListener() {
                        @Override
                        public void onLoadMore() {
                            presenter.loadAllExams(smartRefresh, searchKeyword, statusFilter);
                        }
                    });
                    presenter.loadAllExams(smartRefresh, searchKeyword, statusFilter);
                }
            }

            @Override
            public void onJianYan() {
                if (!checklistIntent.isAllList) {
                    presenter.loadPatientTests(checklistIntent.mainDetails.getData().getRegiNumber(), smartRefresh);
                } else {
                    presenter.setAdapter(uiView.getSearchview().getRecycle().getAdapter());
                    uiView.getSearchview().getRecycle().setOnLoadMoreListener(new RecycleLoadListener() {
                        @Override
                        public void onLoadMore() {
                            presenter.loadAllTests(smartRefresh, searchKeyword, statusFilter);
                        }
                    });
                    presenter.loadAllTests(smartRefresh, searchKeyword, statusFilter);
                }
            }
        });
    }
}
