/*
 * Owns the title bar and WebView of the web screen. onCreateView looks both up, wires the back
 * button to finish the host activity and configures the WebView. Each loadUrl or loadUrlWithCache
 * call stores the cache flag, runs the same configuration again so the flag reaches the cache
 * mode, and then loads the page. Links followed inside the page stay in this WebView, and their
 * URL is recorded in currentUrl.
 */
package com.branodor.hospital.common.activity.web;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.branodor.hospital.App;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.TitleView;
import com.netease.nim.uikit.R;

public class CommonWebUiView extends BaseUiView
{
    private TitleView titleView;
    private WebView webView;
    /**
     * Set only by shouldOverrideUrlLoading, so it stays null until the page follows a link; the
     * URL passed to loadUrl is not stored here.
     */
    private String currentUrl;
    /**
     * Read by initWebView, so a change only takes effect on the next initWebView call, which
     * loadUrlWithCache makes.
     */
    private boolean useCache = false;

    public String getCurrentUrl()
    {
        return currentUrl;
    }

    public CommonWebUiView(Context context)
    {
        super(context);
    }

    public CommonWebUiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CommonWebUiView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView()
    {
        titleView = (TitleView) findViewById(R.id.titleview);
        // The title id comes from the uikit R class, while the WebView id and the layout come from
        // the doctor app's R class; both ids must exist in the inflated layout.
        webView = (WebView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.web);

        titleView.getBack().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // getActivity may return null when the view is not hosted by an Activity, and the
                // click then does nothing.
                Activity activity = getActivity();
                if (activity != null)
                {
                    activity.finish();
                }
            }
        });
        initWebView();
    }

    @Override
    public int getLayoutRes()
    {
        return com.medrd.ehospital.zs2y.doctor.R.layout.commonweb_activity_layout;
    }


    public TitleView getTitleview()
    {
        return titleView;
    }

    /**
     * Installs new clients each time it runs, so after repeated calls only the newest client pair
     * is attached.
     */
    private void initWebView()
    {
        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onLoadResource(WebView view, String url)
            {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning true after loading the URL here keeps navigation inside this WebView
                // instead of handing it to another app.
                currentUrl = url;

                view.loadUrl(url);
                return true;
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Forces a new layout pass after the page loads so the view can resize to the
                // finished content.
                webView.requestLayout();
            }
        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result)
            {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
            {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result)
            {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        // With useCache true the WebView uses cached content when present, even if expired, and
        // goes to the network only otherwise; LOAD_DEFAULT follows normal HTTP cache rules.
        if (useCache)
        {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        else
        {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // getDir creates a private directory named "cache" under the app data folder if needed;
        // the database and app cache both use that path.
        String cacheDirPath = App.getInstance2 ().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true);
    }

    public void loadUrl(String url)
    {
        // Plain loads always turn off cache-first mode, which also undoes an earlier
        // loadUrlWithCache(url, true).
        loadUrlWithCache(url, false);
    }


    public void loadUrlWithCache(String url, boolean useCache)
    {
        this.useCache = useCache;
        initWebView();
        webView.loadUrl(url);
    }

    public WebView getWebview()
    {
        return webView;
    }
}
