/*
 * Lets a user pick a consult template from a paged, searchable list, then posts the chosen content
 * on the default EventBus and closes. The org code read from preferences at start is required;
 * without it the screen shows a message and closes before any request. Refresh, search and
 * load-more all go through the presenter's getTemplateList, which keeps the merged list in its
 * mLists. This activity tracks which page that list has reached and reads mLists directly before a
 * load-more.
 */
package com.netease.nim.uikit.pneumoniatemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PneumoniaTemplateActivity extends BaseActivity<PneumoniaTemplateView, PneumoniaTemplatePresenter> implements PneumoniaTemplateView {

    private PneumoniaTemplatePresenter presenter = new PneumoniaTemplatePresenter();
    private PneumoniaTemplateUiView uiView;
    private PreferenceHelper preferenceUtils;
    private String mOrgCode;
    /**
     * The last page known to have added items. A load-more asks for the page after it.
     */
    private int pageSize = 1;
    /**
     * The page number of the latest request. It becomes pageSize once that page adds items.
     */
    private int mLoadingPage = 1;
    /**
     * The number of items shown when the latest load-more started.
     */
    private int mLoadedCount;
    /**
     * The keyword of the latest search. It is null until a search is made and is kept across
     * refreshes and load-mores, so they stay inside the search.
     */
    private String mKwyWord;

    public static final String REPLY_CONTENT = "reply_content";

    @Override
    protected PneumoniaTemplatePresenter[] getPresenterArray() {
        return new PneumoniaTemplatePresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new PneumoniaTemplateUiView(this);
        uiView.setOnItemClickListener(new PneumoniaTemplateUiView.OnItemClickListener() {
            @Override
            public void onItemClick(PneumoniaTemplateResult.DataBean.ListBean listBean, int i) {
                PneumoniaEvent pneumoniaEvent = new PneumoniaEvent();
                pneumoniaEvent.setContent(listBean.getContent());
                EventBus.getDefault().post(pneumoniaEvent);
                getActivity().finish();
            }

            @Override
            public void onBack() {
                getActivity().finish();
            }

            @Override
            public void onSearchForKey(String s) {
                pageSize = 1;
                mLoadingPage = 1;
                mKwyWord = s;
                // Dropping the presenter's list makes getTemplateList start a fresh one, so old
                // results do not mix with the new search.
                presenter.mLists = null;
                presenter.getTemplateList(mOrgCode, pageSize, mKwyWord);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 1;
                mLoadingPage = 1;
                presenter.getTemplateList(mOrgCode, pageSize, mKwyWord);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with pageSize 2 and 20 items shown, mLoadingPage becomes 3 and
                // mLoadedCount 20. A third page of 8 then leaves 28 items and moves pageSize to 3.
                mLoadingPage = pageSize + 1;
                mLoadedCount = presenter.mLists.size();
                presenter.getTemplateList(mOrgCode, mLoadingPage, mKwyWord);
            }
        });

        return uiView;
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, PneumoniaTemplateActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        preferenceUtils = PreferenceHelper.getPreferences("PREFERENCE_HYKD");
        mOrgCode = preferenceUtils.getString("quick_reply");

        // An empty or missing org code means no request is sent.
        if (!TextUtils.isEmpty(mOrgCode)) {
            presenter.getTemplateList(mOrgCode, pageSize, mKwyWord);
        } else {
            e.a("医生权限不足");
            finish();
        }
    }

    @Override
    public void onPnemoniaTemplateList(List<PneumoniaTemplateResult.DataBean.ListBean> listBeans) {
        // A failed page comes back as the list already shown, so it does not advance the page.
        if (listBeans != null && listBeans.size() > mLoadedCount) {
            pageSize = mLoadingPage;
        }
        uiView.setPneumniaList(listBeans);
    }

}
