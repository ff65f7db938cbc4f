/*
 * Issues the signed requests and applies their answers. The private post fills a NoParams envelope
 * with the header, a seconds timestamp and its signature. It then Gson-encodes the envelope,
 * base64-encodes the JSON and sends it through ApiClient. It calls back only with a parsed answer.
 * customEvent and txList each require the answer's kol to equal "200" before using it.
 */
package com.garrilio.accumulate.path

import android.content.Context
import android.os.Bundle
import android.util.Base64
import com.garrilio.accumulate.path.bean.CustomEventCallResult
import com.garrilio.accumulate.path.bean.NoParams
import com.garrilio.accumulate.util.CashOutUtil
import com.google.gson.Gson
import com.renmetec.kashbox.bean.Configure
import com.renmetec.kashbox.common.GeneralApplication
import com.renmetec.kashbox.common.GlobalParams
import com.renmetec.kashbox.utils.FirebasePoint
import org.greenrobot.eventbus.EventBus

object ApiHelper {
    /**
     * The status every answer's kol must equal before its box is read.
     */
    val kol: String get() = "200"

    fun logEvent(name: String, bundle: Bundle) {
        try {
            FirebasePoint.getInstance().writeFirebasePoint(name, bundle)
        } catch (e: Exception) {
            // analytics must never break the caller
        }
    }

    /**
     * NO_WRAP keeps the whole body on one line, without the line breaks the DEFAULT flag inserts.
     */
    fun jsonBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /** Hands the server's custom events to the listener; on failure the listener is not called. */
    fun customEvent(ctx: Context?, listener: CustomEventListener) {
        // A null ctx falls back to the application context.
        val c = ctx ?: GeneralApplication.getContext()
        post(c, PathMap.getInstance().customEvent(), CustomEventCallResult::class.java) {
            // A missing box or xsa gives the listener an empty list rather than null.
            if (it.kol == kol) listener.onEvent(it.box?.xsa ?: ArrayList())
        }
    }

    /** Brings the server's withdrawal statuses into CashOutUtil; posts GOLD_REFRESH (never UP_DATA) on a change. */
    fun txList(ctx: Context) {
        // Uses the application context for both the request and the status writes made later in
        // the callback.
        val app = ctx.applicationContext
        post(app, PathMap.getInstance().txList(), TxListResult::class.java) { result ->
            if (result.kol != kol) return@post
            var changed = false
            for (tx in result.box?.list.orEmpty()) {
                // Entries lacking txid or st are skipped.
                val tid = tx.txid ?: continue
                val st = tx.st ?: continue
                // If no stored cash-out has this tid, a new CashInfo is built from the answer's jb
                // and vfz and goes through the same status comparison.
                val info = CashOutUtil.getCashInfos().firstOrNull { it.tid == tid }
                    ?: Configure.CashInfo().apply { this.tid = tid; jj = tx.jb; sss = tx.vfz }
                // An unchanged status means no write and no event. An answer repeating every
                // stored status leaves changed false.
                if (info.st == st) continue
                info.st = st
                CashOutUtil.saveCashInfo(info)
                CashOutUtil.saveCashoutStatusById(app, tid, st)
                changed = true
            }
            // Posts one event per answer, however many statuses changed.
            if (changed) EventBus.getDefault().post(GlobalParams.EVENTBUS_GOLD_REFRESH)
        }
    }

    private fun <T> post(ctx: Context, path: String, clazz: Class<T>, onOk: (T) -> Unit) {
        val params = Params()
        val envelope = NoParams()
        envelope.yj = params.getYjBean(ctx)
        // Unix time in seconds as a string. The signature on the next line covers this exact
        // string.
        envelope.sje = (System.currentTimeMillis() / 1000).toString()
        envelope.yjs = params.sign(ctx, envelope.sje!!)
        envelope.yjbo = NoParams.NoParamsBean()
        // Gson omits null fields by default, and the empty NoParamsBean serialises as {}.
        val body = jsonBase64(Gson().toJson(envelope).toByteArray())
        ApiClient.getInstance().post(path, body, clazz, object : ApiResultListener<T> {
            override fun onResponse(result: T) = onOk(result)
            // Failures are dropped, so callers see nothing when the network or the parse fails.
            override fun onFailure(e: Throwable) {}
        })
    }

    private class TxListResult {
        var kol: String? = null
        var box: Box? = null

        class Box {
            var list: List<Tx>? = null
        }

        class Tx {
            var txid: String? = null
            var st: String? = null
            var jb: String? = null
            var vfz: String? = null
        }
    }
}
