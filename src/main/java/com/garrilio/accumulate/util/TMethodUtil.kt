/*
 * Holds payment method names and their icon resources per country as shared mutable lists, plus
 * one string-to-boolean map per country that starts empty for callers to fill.
 */
package com.garrilio.accumulate.util

import com.garrilio.accumulate.R

object TMethodUtil {

    /**
     * Each name list lines up by index with its icon list, so in_iconsStr[1] "OVO" goes with
     * in_icons[1] R.mipmap.new_ovo; edits must keep both lists in step.
     */
    var us_iconsStr: MutableList<String> = mutableListOf("ShopeePay")
    var us_icons: MutableList<Int> = mutableListOf(R.mipmap.new_shopeepay)

    var ru_iconsStr: MutableList<String> = mutableListOf("YOOMONEY", "QIWI")
    var ru_icons: MutableList<Int> = mutableListOf(R.mipmap.new_money, R.mipmap.new_qiwi)

    var br_iconsStr: MutableList<String> = mutableListOf("PAGBANK")
    var br_icons: MutableList<Int> = mutableListOf(R.mipmap.new_pagbank)

    var in_iconsStr: MutableList<String> = mutableListOf("GoPay", "OVO", "DANA", "ShopeePay")
    var in_icons: MutableList<Int> = mutableListOf(R.mipmap.new_gopay, R.mipmap.new_ovo, R.mipmap.new_dana, R.mipmap.new_shopeepay)

    var us_mutableMap: HashMap<String, Boolean> = HashMap()
    var br_mutableMap: HashMap<String, Boolean> = HashMap()
    var in_mutableMap: HashMap<String, Boolean> = HashMap()
    var ru_mutableMap: HashMap<String, Boolean> = HashMap()

}
