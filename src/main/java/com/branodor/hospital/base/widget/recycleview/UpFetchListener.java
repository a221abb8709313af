/*
 * Callback run when the adapter asks to load earlier rows above.
 */
package com.branodor.hospital.base.widget.recycleview;

public interface UpFetchListener {
    void onUpFetch();
}
