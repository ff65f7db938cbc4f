// Stand-in for XXPermissions (com.hjq.permissions), which no reachable registry serves: only
// isGranted, which the app calls. Usage access is an app op; other permissions are runtime checks.
package com.hjq.permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

public class XXPermissions {
    private static final String PACKAGE_USAGE_STATS = "android.permission.PACKAGE_USAGE_STATS";

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!(PACKAGE_USAGE_STATS.equals(permission) ? usageAccess(context)
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    private static boolean usageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                : appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // the default mode defers to the permission itself, as the system does
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkSelfPermission(PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
