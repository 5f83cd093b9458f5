/*
 * Checks runtime permissions, either against the app's current grants or against the result array
 * passed back from a permission request.
 */
package com.peltelor.highup.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

/**
 *
 * Description: 运行时权限帮助类
 */
public class PermissionsHelp {
    private final Context mContext;

    public PermissionsHelp(Context context){
        // Keeps the application context so the helper does not hold on to an Activity.
        mContext = context.getApplicationContext();
    }

    /**判断是否缺少权限
     */
    public boolean lacksPermissions(String... permissions){
        // Returns true as soon as one permission is denied; with no arguments it returns false.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**判断是否缺少指定权限
     */
    private boolean lacksPermission(String permission){
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**判断是否已获得权限
     */
    public boolean hasAllPermissionsGranted(@NonNull int[] grantResults){
        // An empty result array yields true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
