package com.branodor.hospital.base.mvp;

/**
 * Interface representing a View in a model view presenter (MVP) pattern.
 */
public interface MvpView {
}
