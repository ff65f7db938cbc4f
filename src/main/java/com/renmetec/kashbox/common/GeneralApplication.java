/*
 * Keeps a static reference to the running application and wires up app-wide services when the
 * process starts. onCreate stores the instance, which getContext and getInstance return. It then
 * initialises the utility library, registers the activity tracker for lifecycle callbacks and
 * registers a receiver for package installs.
 */
package com.renmetec.kashbox.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.renmetec.kashbox.common.foreground.ActivityManager;
import com.renmetec.kashbox.receiver.ApkInstallReceiver;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GeneralApplication extends Application {
    /**
     * Set in onCreate, and null before then, so getContext callers must run after application
     * start.
     */
    private static GeneralApplication instance;

    static {
        // The lists' pull-to-refresh and load-more show the library's classic header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Runs once when the class loads, before any SmartRefreshLayout is built.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static Context getContext() {
        return instance;
    }

    public static GeneralApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Comes right after storing the instance, so utility calls made later find the application
        // set.
        Utils.init(this);
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());

        // installs are followed only while the app runs
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter matches
        // nothing.
        filter.addDataScheme("package");
        // The flag argument exists only from API 33, so older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new ApkInstallReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(new ApkInstallReceiver(), filter);
        }
    }
}
