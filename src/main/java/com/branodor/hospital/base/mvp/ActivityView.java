package com.branodor.hospital.base.mvp;

/**
 * The screen view an activity builds (createUiView); every BaseUiView is one.
 */
public interface ActivityView extends ViewLifecycle {
}
