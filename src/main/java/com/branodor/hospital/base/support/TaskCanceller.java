/*
 * Forwards cancel to its StartupTask when it holds one, otherwise does nothing.
 */
package com.branodor.hospital.base.support;

public class TaskCanceller {
    private StartupTask task;

    public void cancel() {
        if (task != null) {
            task.cancel();
        }
    }
}
