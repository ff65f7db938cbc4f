package com.garrilio.accumulate.util

import android.content.Context
import com.garrilio.accumulate.R
import com.google.gson.Gson
import com.renmetec.kashbox.bean.Configure
import com.renmetec.kashbox.common.GlobalParams

/**
 * The cash-outs the user submitted (with their status by tid) and the installs counted toward them.
 */
object CashOutUtil {
    private const val CASH_INFOS = "cash_infos"
    private const val ACTIVE_INSTALL_NUM = "active_install_num"
    private const val STATUS = "cashout_status_"

    fun getCashInfos(): MutableList<Configure.CashInfo> {
        val json = SpFileUtil.getString(null, CASH_INFOS, "")
        if (json.isNullOrEmpty()) return ArrayList()
        return Gson().fromJson(json, Array<Configure.CashInfo>::class.java).toMutableList()
    }

    /** Adds the cash-out, or replaces the one with the same tid, and stores its status. */
    fun saveCashInfo(info: Configure.CashInfo) {
        val list = getCashInfos()
        val index = list.indexOfFirst { it.tid == info.tid }
        if (index >= 0) list[index] = info else list.add(info)
        SpFileUtil.putString(null, CASH_INFOS, Gson().toJson(list))
        SpFileUtil.putString(null, STATUS + info.tid, info.st ?: "")
    }

    fun getActiveInstallNum(): Int {
        return SpFileUtil.getInt(null, ACTIVE_INSTALL_NUM, 0)
    }

    /** Counts one more install toward a pending cash-out. */
    fun saveActiveInstallNum() {
        SpFileUtil.putInt(null, ACTIVE_INSTALL_NUM, getActiveInstallNum() + 1)
    }

    fun saveCashoutStatusById(context: Context, tid: String, st: String) {
        SpFileUtil.putString(context, STATUS + tid, st)
    }

    /** The stored status of the cash-out, "" when it was never cashed out. */
    fun getCashoutStatusById(context: Context, tid: String): String {
        return SpFileUtil.getString(context, STATUS + tid, "") ?: ""
    }

    /** The option's amount (sss is in hundredths) in the current country's currency. */
    fun getCashNameByCountry(context: Context, info: Configure.CashInfo): String {
        val amount = (info.sss.toFloat() / 100).toString()
        val format = when (GlobalParams.getInstance().obtainCountry()) {
            GlobalParams.BaXi -> R.string.br_reward_cash
            GlobalParams.ELuoSi -> R.string.ru_reward_cash
            GlobalParams.YinNi -> R.string.id_reward_cash
            else -> R.string.reward_cash
        }
        return context.getString(format, amount)
    }
}
