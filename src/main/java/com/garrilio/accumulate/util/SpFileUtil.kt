/*
 * Wraps one private SharedPreferences file with typed getters and putters. Every call looks the
 * file up again through sp. Puts use apply, which updates memory at once and writes to disk in the
 * background, so a following get already sees the value.
 */
package com.garrilio.accumulate.util

import android.content.Context
import android.content.SharedPreferences
import com.renmetec.kashbox.common.GeneralApplication

object SpFileUtil {
    private const val FILE = "sp_file"

    // Fragments pass getContext(), which may be null: the application context stands in
    private fun sp(context: Context?): SharedPreferences =
        (context ?: GeneralApplication.getContext()).getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun putBoolean(context: Context?, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean {
        return sp(context).getBoolean(key, defValue)
    }

    fun putString(context: Context?, key: String, value: String) {
        sp(context).edit().putString(key, value).apply()
    }

    /**
     * Reading a key that was stored with a different type throws ClassCastException.
     */
    fun getString(context: Context?, key: String, defValue: String): String? {
        return sp(context).getString(key, defValue)
    }

    fun putLong(context: Context?, key: String, value: Long) {
        sp(context).edit().putLong(key, value).apply()
    }

    fun getLong(context: Context?, key: String, defValue: Long): Long {
        return sp(context).getLong(key, defValue)
    }

    fun putInt(context: Context?, key: String, value: Int) {
        sp(context).edit().putInt(key, value).apply()
    }

    /**
     * Returns defValue only when the key is absent, for example 0 from getActiveInstallNum before
     * any install is counted.
     */
    fun getInt(context: Context?, key: String, defValue: Int): Int {
        return sp(context).getInt(key, defValue)
    }
}
