/*
 * Reads the stored login's role and calls the matching RoleCallback method: onDoctor, onChecker or
 * onManager.
 */
package com.branodor.hospital.function.home.main2;

import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;

public class HomeRouter {
    public static void dispatchByRole(RoleCallback callback) {
        AppLoginTable info = AppLoginTable.getFromDb();
        LoginRole role = info.getRole();
        // A null role, a null callback or any other role value results in no call at all.
        if(role != null && callback != null) {
            if(role == LoginRole.Doctor) {
                callback.onDoctor();
            }else if(role == LoginRole.Checker) {
                callback.onChecker();
            }else if(role == LoginRole.Manager) {
                callback.onManager();
            }
        }
    }

    public interface RoleCallback {
        void onDoctor();
        void onChecker();
        void onManager();
    }
}
