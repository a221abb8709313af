/*
 * Callbacks that a screen implements for creating and destroying its view and for activity state,
 * plus its layout resource.
 */
package com.branodor.hospital.base.mvp;

/**
 * Ui生命周期接口
 */
public interface ViewLifecycle {
    //创建视图
    void onCreateView();

    //销毁绘制
    void onDestoryView();

    //销毁
    void onDestory();

    int getLayoutRes();

    //激活
    void onResume();

    void onPause();

    void onStop();

    void onStart();
}
