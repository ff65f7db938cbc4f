/*
 * Keeps the profile in the shared preference file. Each read and write goes straight through
 * SpFileUtil, with no copy in memory.
 */
package com.garrilio.accumulate.util

/**
 * The signed-in profile: guest or a Google account's name and photo url.
 */
object CacheUtil {
    private const val GUEST = "is_guest"
    private const val NAME = "user_name"
    private const val URL = "user_photo_url"

    /**
     * Defaults to true, so a user with nothing stored counts as a guest.
     */
    var isGuest: Boolean
        get() = SpFileUtil.getBoolean(null, GUEST, true)
        set(value) = SpFileUtil.putBoolean(null, GUEST, value)

    /**
     * A null is stored as an empty string.
     */
    var name: String?
        get() = SpFileUtil.getString(null, NAME, "")
        set(value) = SpFileUtil.putString(null, NAME, value ?: "")

    var uurl: String?
        get() = SpFileUtil.getString(null, URL, "")
        set(value) = SpFileUtil.putString(null, URL, value ?: "")
}
