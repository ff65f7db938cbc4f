/*
 * Reads and writes a few user settings through SpFileUtil under short fixed keys, and reads the
 * app's first install time from the package manager. Each getter pairs with the put method that
 * uses the same key, so it returns its default until that put has run.
 */
package com.garrilio.accumulate.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object ParamsUtil {
    private const val HKID = "hkid"
    private const val GGAD = "ggad"
    private const val COUNTRY = "nccot"

    private const val IPC = "kbog"

    fun putIpc(context: Context, data: Int) {
        // Only 1 sets the flag and only 2 clears it; any other value leaves the stored flag as it
        // was.
        when (data) {
            1 -> {
                SpFileUtil.putBoolean(context, IPC, true)
            }

            2 -> {
                SpFileUtil.putBoolean(context, IPC, false)
            }
        }
    }

    fun isIpc(context: Context): Boolean {
        // Reports true when nothing has been stored yet.
        return SpFileUtil.getBoolean(context, IPC, true)
    }


    fun putUid(context: Context, data: String) {
        SpFileUtil.putString(context, HKID, data)
    }

    fun getUId(context: Context): String {
        return SpFileUtil.getString(context, HKID, "")!!
    }

    fun putGgad(context: Context, data: String) {
        SpFileUtil.putString(context, GGAD, data)
    }

    fun getGgad(context: Context): String {
        return SpFileUtil.getString(context, GGAD, "")!!
    }

    fun putCountry(context: Context, data: String) {
        SpFileUtil.putString(context, COUNTRY, data)
    }

    fun getCountry(context: Context): String {
        return SpFileUtil.getString(context, COUNTRY, "")!!
    }

    fun installTime(context: Context): Long {
        val packageManager = context.packageManager
        val packageInfo: PackageInfo = try {
            packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Falls back to 0 when the package lookup fails.
            return 0
        }
        // Milliseconds since the epoch of the first install, kept across app updates.
        return packageInfo.firstInstallTime
    }

}
