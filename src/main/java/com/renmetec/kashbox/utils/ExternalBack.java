package com.renmetec.kashbox.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInstaller;

import com.renmetec.kashbox.common.GeneralApplication;

import java.util.List;

/**
 * Watches installs made by the store and whether this app is in front.
 */
public class ExternalBack {
    /** Progress (0..1) of the install session last found by hasInstallOffer. */
    public static float progress = 0f;

    /** True while an install session for the package exists; updates progress from it. */
    public static boolean hasInstallOffer(String packageName) {
        PackageInstaller installer = GeneralApplication.getContext().getPackageManager().getPackageInstaller();
        for (PackageInstaller.SessionInfo session : installer.getAllSessions()) {
            if (packageName != null && packageName.equals(session.getAppPackageName())) {
                progress = session.getProgress();
                return true;
            }
        }
        return false;
    }

    public static boolean runningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (context.getPackageName().equals(process.processName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
