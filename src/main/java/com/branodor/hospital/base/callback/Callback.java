/*
 * Single-method callback interface that hands one result of type T back.
 */
package com.branodor.hospital.base.callback;

public interface Callback<T> {
    void onResult(T result);
}
