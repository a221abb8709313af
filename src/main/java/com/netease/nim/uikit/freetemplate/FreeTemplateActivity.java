package com.netease.nim.uikit.freetemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Free reply templates, loaded page by page. Picking one posts a FreeTemplateEvent and closes the
 * screen.
 */
public class FreeTemplateActivity extends BaseTitleActivity<FreeTemplateView, FreeTemplatePresenter> implements FreeTemplateView {

    private FreeTemplatePresenter presenter = new FreeTemplatePresenter();

    private FreeTemplateUiView uiView;

    /**
     * The page to request. It starts at 1, goes back to 1 on refresh and goes up by one on
     * load-more, so page 3 follows two load-mores. A page that fails or is empty steps it back.
     */
    private int mPagerNumber = 1;

    public static final String REPLY_CONTENT = "free_reply_template";

    @Override
    protected FreeTemplatePresenter[] getPresenterArray() {
        return new FreeTemplatePresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new FreeTemplateUiView(this);
        uiView.setOnItemClickListener(new FreeTemplateUiView.OnItemClickListener() {
            @Override
            public void onItemClick(FreeTemplateResponse.DataBean.ListBean listBean, int i) {
                // The pick goes back through the event bus. No result intent is set, even though
                // the screen is opened for a result.
                FreeTemplateEvent event = new FreeTemplateEvent();
                event.setTemplate(listBean);
                EventBus.getDefault().post(event);
                getActivity().finish();
            }

            @Override
            public void onRefresh(RefreshLayout refreshsLayout) {
                mPagerNumber = 1;
                presenter.getFreeTemplate(mPagerNumber + "");
            }

            @Override
            public void onLoadMore(RefreshLayout refreshsLayout) {
                mPagerNumber++;
                presenter.getFreeTemplate(mPagerNumber + "");
            }
        });

        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("免费用语");
        presenter.getFreeTemplate(mPagerNumber + "");
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, FreeTemplateActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onFreeTemplate(FreeTemplateResponse.DataBean dataBean) {
        // A null bean, which the presenter passes for code "204" or a failure, leaves the current
        // list as it is. Pages after the first are appended.
        if (dataBean != null) {
            uiView.setFreeTemplateList(dataBean.getList(), mPagerNumber > 1);
        } else {
            mPagerNumber = Math.max(1, mPagerNumber - 1);
            uiView.setFreeTemplateList(new ArrayList<>(), true);
        }
    }
}
