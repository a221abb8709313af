/*
 * Base activity that wraps each screen's own view in a BaseTitleUIView title bar and forwards the
 * bar's clicks to overridable hooks. converView builds the wrapper, applies the scroll choice and
 * attaches four click listeners. onCreate reads baseTitleUIView after super.onCreate, so
 * converView must already have run during the parent's onCreate. The title setters only forward to
 * the wrapper.
 */
package com.branodor.hospital.base.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;

public abstract class BaseTitleActivity<V extends MvpView, P extends Presenter<V>> extends BaseActivity<V, P> {
    /**
     * Null until converView runs; every setter and hideTitleBar dereferences it, so calling them
     * earlier throws a NullPointerException.
     */
    BaseTitleUIView baseTitleUIView;

    @Override
    protected BaseUiView converView(BaseUiView baseUiView) {
        this.baseTitleUIView = new BaseTitleUIView(this);
        // Must come before addContentView, because addContentView reads this flag to choose
        // between the plain and the scrolling container.
        baseTitleUIView.setContainerInScroll(isContainerInScroll());
        baseTitleUIView.addContentView(baseUiView);
        // Each title-bar area gets a listener that only calls its hook, so subclasses override the
        // hooks rather than set listeners themselves.
        baseTitleUIView.getFistFramelayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFirstFrameClick();
            }
        });
        baseTitleUIView.getSecondFramelayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondFrameClick();
            }
        });
        baseTitleUIView.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightTextClick();
            }
        });
        baseTitleUIView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightViewClick();
            }
        });
        return baseTitleUIView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isShowBackButton is read once here; overriding it to return false hides the back button
        // for the whole screen.
        baseTitleUIView.setBackButtonVisible(isShowBackButton());

    }

    public void setLeftTitle(String s){
        baseTitleUIView.setLeftTitle(s);
    }
    public void setCenterTitle(String s){
        baseTitleUIView.setCenterTitle(s);
    }
    public void firstImage(int resId){
        baseTitleUIView.setFirstImage(resId);
    }
    public void secondImage(int resId){
        baseTitleUIView.setSecondImage(resId);
    }
    public void firstRedText(String s){
        baseTitleUIView.setFirstRedText(s);
    }
    public void secondRedText(String s){
        baseTitleUIView.setSecondRedText(s);
    }
    public void setRightText(String s){
        baseTitleUIView.setRightText(s);
    }
    public void setRightView(View view, ViewGroup.LayoutParams params){
        baseTitleUIView.setRightView(view,params);
    }
    // Older names of setCenterTitle and setRightView.
    public void setTitleText(String s){
        setCenterTitle(s);
    }
    public void addRightView(View view, ViewGroup.LayoutParams params){
        setRightView(view, params);
    }


    /**
     * 点击第一个图标
     */
    protected void onFirstFrameClick() {
    }

    /**
     * 点击第二个图标
     */
    protected void onSecondFrameClick() {
    }

    /**
     * 点击右文字
     */
    protected void onRightTextClick() {
        // A subclass that overrides onRightTextClick without calling super no longer triggers
        // onReset.
        onReset();
    }

    /**
     * 清空表单，默认由右文字触发
     */
    protected void onReset() {
    }

    /**
     * 退出时释放服务端为本页保留的数据
     */
    protected void releaseRemoteData() {
    }

    @Override
    protected void onDestroy() {
        // The hook runs before super.onDestroy, while the activity is still fully alive.
        releaseRemoteData();
        super.onDestroy();
    }
    /**
     * 点击右View
     */
    protected void onRightViewClick() {
    }

    public boolean isShowBackButton() {
        return true;
    }

    /**
     * Read only once in converView, so the answer must be fixed when the view is built.
     */
    public boolean isContainerInScroll() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBack is called first for every key, not only for back. The event is consumed only when
        // onBack returns true and the key is back; otherwise, for example on a volume key, the
        // default handling still runs.
        if (onBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回键监听 return true 为自己拦截
     */
    public boolean onBack() {
        return false;
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        // Only the title bar is hidden; the content container stays in place.
        baseTitleUIView.hideTitleBar();
    }

}
