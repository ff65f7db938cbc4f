/*
 * Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.75, which becomes 26.
 */
package com.garrilio.accumulate.util

import android.content.Context

object CommonUtil {

    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
