/*
 * Holds each country's nine payout methods as parallel name and icon lists, pre-split into three
 * pages of three, plus per-country selection maps. It also stores payout accounts and coin records
 * as JSON arrays in the shared preference file. Every save reads the whole stored list, edits it
 * and writes it back. saveAccount also refreshes curAcList, which otherwise holds whatever was
 * last assigned.
 */
package com.garrilio.accumulate.util

import com.garrilio.accumulate.R
import com.garrilio.accumulate.path.bean.Account
import com.garrilio.accumulate.path.bean.TokenRecord
import com.google.gson.Gson
import com.renmetec.kashbox.common.GlobalParams

/**
 * Payout methods per country (nine, shown three to a page), the saved payout accounts and the
 * coin records.
 */
object MethodUtil {
    /**
     * Each key holds one JSON array for every country. Countries are told apart by a field inside
     * the array, not by key.
     */
    private const val ACCOUNTS = "payout_accounts"
    private const val TOKEN_RECORDS = "token_records"

    /**
     * Each iconsStr list matches its icons list by index; Account.iconPosition indexes the full
     * lists.
     */
    var us_iconsStr: MutableList<String> = mutableListOf("PAYPAL", "STRIPE", "AMAZON", "VENMO", "GOOGLE PAY", "LINEPAY", "ALIPAY", "CASH", "PAYTM")
    /**
     * Same order as us_iconsStr; for example, index 7, CASH, pairs with new_meijin.
     */
    var us_icons: MutableList<Int> = mutableListOf(R.mipmap.new_paypal, R.mipmap.new_stripe, R.mipmap.new_amazonpay, R.mipmap.new_venmo, R.mipmap.new_googlepay, R.mipmap.new_linepay, R.mipmap.new_alipay, R.mipmap.new_meijin, R.mipmap.new_paytm)

    /**
     * CASH is at index 8 here but index 7 in the US lists, so one name can sit at different
     * indexes in different countries.
     */
    var ru_iconsStr: MutableList<String> = mutableListOf("QIWI", "YOOMONEY", "WEBMONEY", "ALIPAY", "PAYPAL", "LINEPAY", "VENMO", "GOOGLE PAY", "CASH")
    var ru_icons: MutableList<Int> = mutableListOf(R.mipmap.new_qiwi, R.mipmap.new_money, R.mipmap.new_webmoney, R.mipmap.new_alipay, R.mipmap.new_paypal, R.mipmap.new_linepay, R.mipmap.new_venmo, R.mipmap.new_googlepay, R.mipmap.new_meijin)

    /**
     * Same pairing rule: index 7 CASH goes with new_meijin and index 8 BOLETOL with new_boleto.
     */
    var br_iconsStr: MutableList<String> = mutableListOf("PAGBANK", "MERCADO", "PICPAY", "NU", "NEON", "PAYPAL", "LINEPAY", "CASH", "BOLETOL")
    var br_icons: MutableList<Int> = mutableListOf(R.mipmap.new_pagbank, R.mipmap.new_pago, R.mipmap.new_picpay, R.mipmap.new_nu, R.mipmap.new_oooo, R.mipmap.new_paypal, R.mipmap.new_linepay, R.mipmap.new_meijin, R.mipmap.new_boleto)

    /**
     * No CASH entry in this country; index 0 GoPay pairs with new_gopay.
     */
    var in_iconsStr: MutableList<String> = mutableListOf("GoPay", "OVO", "DANA", "LinkAja", "ShopeePay", "Jenius", "Paytren", "Sakuku", "Kredivo")
    var in_icons: MutableList<Int> = mutableListOf(R.mipmap.new_gopay, R.mipmap.new_ovo, R.mipmap.new_dana, R.mipmap.new_linkaja, R.mipmap.new_shopeepay, R.mipmap.new_jenius, R.mipmap.new_paytren, R.mipmap.new_sakuku, R.mipmap.new_kredivo)

    /**
     * These must stay below the full lists, because object properties initialise top to bottom.
     * subList(0, 3) covers indexes 0 to 2, and toMutableList copies it, so later edits to the full
     * lists do not reach the pages. Position p on page n is full index 3*(n-1)+p; for example,
     * page 2, position 1 is index 4, GOOGLE PAY.
     */
    var us_icons_page1: MutableList<Int> = us_icons.subList(0, 3).toMutableList()
    var us_icons_page2: MutableList<Int> = us_icons.subList(3, 6).toMutableList()
    var us_icons_page3: MutableList<Int> = us_icons.subList(6, 9).toMutableList()
    var us_iconsStr_page1: MutableList<String> = us_iconsStr.subList(0, 3).toMutableList()
    var us_iconsStr_page2: MutableList<String> = us_iconsStr.subList(3, 6).toMutableList()
    var us_iconsStr_page3: MutableList<String> = us_iconsStr.subList(6, 9).toMutableList()

    /**
     * Same split as the US pages; page 3 ends with CASH at full index 8.
     */
    var ru_icons_page1: MutableList<Int> = ru_icons.subList(0, 3).toMutableList()
    var ru_icons_page2: MutableList<Int> = ru_icons.subList(3, 6).toMutableList()
    var ru_icons_page3: MutableList<Int> = ru_icons.subList(6, 9).toMutableList()
    var ru_iconsStr_page1: MutableList<String> = ru_iconsStr.subList(0, 3).toMutableList()
    var ru_iconsStr_page2: MutableList<String> = ru_iconsStr.subList(3, 6).toMutableList()
    var ru_iconsStr_page3: MutableList<String> = ru_iconsStr.subList(6, 9).toMutableList()

    /**
     * Same split; page 3 holds LINEPAY, CASH and BOLETOL.
     */
    var br_icons_page1: MutableList<Int> = br_icons.subList(0, 3).toMutableList()
    var br_icons_page2: MutableList<Int> = br_icons.subList(3, 6).toMutableList()
    var br_icons_page3: MutableList<Int> = br_icons.subList(6, 9).toMutableList()
    var br_iconsStr_page1: MutableList<String> = br_iconsStr.subList(0, 3).toMutableList()
    var br_iconsStr_page2: MutableList<String> = br_iconsStr.subList(3, 6).toMutableList()
    var br_iconsStr_page3: MutableList<String> = br_iconsStr.subList(6, 9).toMutableList()

    /**
     * Same split; page 1 holds GoPay, OVO and DANA.
     */
    var in_icons_page1: MutableList<Int> = in_icons.subList(0, 3).toMutableList()
    var in_icons_page2: MutableList<Int> = in_icons.subList(3, 6).toMutableList()
    var in_icons_page3: MutableList<Int> = in_icons.subList(6, 9).toMutableList()
    var in_iconsStr_page1: MutableList<String> = in_iconsStr.subList(0, 3).toMutableList()
    var in_iconsStr_page2: MutableList<String> = in_iconsStr.subList(3, 6).toMutableList()
    var in_iconsStr_page3: MutableList<String> = in_iconsStr.subList(6, 9).toMutableList()

    /**
     * The chosen method by name, one map per country shared by its three pages.
     */
    var us_mutableMap: HashMap<String, Boolean> = HashMap()
    /**
     * Starts empty; a name never put in the map reads back as null, not false.
     */
    var ru_mutableMap: HashMap<String, Boolean> = HashMap()
    var br_mutableMap: HashMap<String, Boolean> = HashMap()
    var in_mutableMap: HashMap<String, Boolean> = HashMap()

    /** The current country's accounts, newest first; the first one receives withdrawals. */
    var curAcList: MutableList<Account> = ArrayList()

    /**
     * Returns accounts of all countries; an absent or empty value gives an empty list.
     */
    private fun getAccounts(): MutableList<Account> {
        val json = SpFileUtil.getString(null, ACCOUNTS, "")
        if (json.isNullOrEmpty()) return ArrayList()
        return Gson().fromJson(json, Array<Account>::class.java).toMutableList()
    }

    /**
     * Saves the account for the current country as the newest, replacing the one it had for the
     * same method, and makes it current.
     */
    fun saveAccount(account: Account) {
        // Replaces whatever country the account carried with the current one.
        account.countryCode = GlobalParams.getInstance().obtainCountry()
        val accounts = getAccounts()
        // Matches on both country and channel, so one account per method per country survives
        // while other countries' accounts are kept.
        accounts.removeAll { it.countryCode == account.countryCode && it.channelCode == account.channelCode }
        // Index 0 marks it as newest. Saving PAYPAL twice leaves a single PAYPAL entry, the
        // latest, first.
        accounts.add(0, account)
        SpFileUtil.putString(null, ACCOUNTS, Gson().toJson(accounts))
        // Rebuilt from storage, so curAcList follows the stored order.
        curAcList = getAccountsByCode()
    }

    /** The saved accounts of the current country, newest first. */
    fun getAccountsByCode(): MutableList<Account> {
        val country = GlobalParams.getInstance().obtainCountry()
        // filter keeps the stored order, so newest-first holds here too.
        return getAccounts().filter { it.countryCode == country }.toMutableList()
    }

    fun saveTokenRecord(record: TokenRecord) {
        val records = getTokenRecords()
        // Prepended without de-duplication, so every call adds one record.
        records.add(0, record)
        SpFileUtil.putString(null, TOKEN_RECORDS, Gson().toJson(records))
    }

    /** The coin records, newest first. */
    fun getTokenRecords(): MutableList<TokenRecord> {
        val json = SpFileUtil.getString(null, TOKEN_RECORDS, "")
        // An absent or empty value gives an empty list.
        if (json.isNullOrEmpty()) return ArrayList()
        return Gson().fromJson(json, Array<TokenRecord>::class.java).toMutableList()
    }
}
