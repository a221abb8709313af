/*
 * Hosts a single web page: callers launch it through start with a URL and an optional title in the
 * intent, and onInit reads both back and hands the URL to CommonWebUiView. The title decides
 * whether the title bar is shown. The presenter is created with the activity and given to the base
 * class as a one-element array. On destroy it calls the base refresh for three list screens and
 * the main screen.
 */
package com.branodor.hospital.common.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.branodor.hospital.function.writecheck.checklist.NewCheckListActivity;
import com.branodor.hospital.function.writerecipe.recipelist.WriteRecipeListActivity;
import com.branodor.hospital.function.writetest.testlist.WriteExamListActivity;

public class CommonWebActivity extends BaseActivity
{
    private CommonWebPresenter presenter = new CommonWebPresenter();
    private CommonWebUiView uiView;
    private String url;
    private String title;

    /**
     * The extra keys "url" and "title" must match the ones onInit reads; a null title is allowed
     * and hides the title bar.
     */
    public static void start(Context context, String url, String title)
    {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected Presenter[] getPresenterArray()
    {
        return getPresenters();
    }

    protected CommonWebPresenter[] getPresenters()
    {
        return new CommonWebPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView()
    {
        uiView = new CommonWebUiView(this);
        return uiView;
    }

    /**
     * uiView is dereferenced here, so buildUiView must already have run; the title is applied
     * before the URL load begins.
     */
    @Override
    protected void onInit(Bundle savedInstanceState)
    {
        super.onInit(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing title extra hides the
        // bar instead of showing a blank heading.
        if (!TextUtils.isEmpty(title))
        {
            uiView.getTitleview().setCenterTitle(title);
        }
        else
        {
            uiView.getTitleview().setVisibility(View.GONE);
        }
        uiView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs whenever the activity is destroyed, whether by the back button or by finish; only
        // MainActivity gets a non-null second argument.
        refresh(WriteRecipeListActivity.class, null, null);
        refresh(WriteExamListActivity.class, null, null);
        refresh(NewCheckListActivity.class, null, null);
        refresh(MainActivity.class, "medical_already_write", null);
    }

}
