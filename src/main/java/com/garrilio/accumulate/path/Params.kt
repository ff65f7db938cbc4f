/*
 * Builds the request header from ParamsUtil values, the build's version name and the default
 * locale's language. It also computes lowercase-hex MD5 signatures over request fields joined with
 * a constant.
 */
package com.garrilio.accumulate.path

import android.content.Context
import com.garrilio.accumulate.BuildConfig
import com.garrilio.accumulate.path.bean.TAccount
import com.garrilio.accumulate.path.bean.YjBean
import com.garrilio.accumulate.util.ParamsUtil
import java.security.MessageDigest
import java.util.Locale

/**
 * Builds the envelope header and its signatures. Rule (the stub server checks the same):
 * yjs = md5hex(sje + hkid + SECRET); ecjy = md5hex(token|txid|jb|vfz|tny|hjj|hkk|hll|hyy|SECRET), null as "".
 */
class Params {
    fun getYjBean(ctx: Context) = YjBean(
        ParamsUtil.getUId(ctx), ParamsUtil.getCountry(ctx), ParamsUtil.getGgad(ctx),
        ctx.packageName, BuildConfig.VERSION_NAME, Locale.getDefault().language
    )

    /**
     * time must be the same string stored in the envelope's sje, or the signature will not match.
     */
    fun sign(ctx: Context, time: String) = md5(time + ParamsUtil.getUId(ctx) + SECRET)

    /**
     * The joined list always has ten slots, so empty and null fields keep their place. For
     * example, a null jb between txid t and vfz v yields token|t||v|…
     */
    fun txsign(token: String, bean: TAccount.TAccountBean) = md5(
        listOf(token, bean.txid, bean.jb, bean.vfz, bean.tny, bean.hjj, bean.hkk, bean.hll, bean.hyy, SECRET)
            .joinToString("|") { it ?: "" }
    )

    private fun md5(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private companion object {
        const val SECRET = "kb-yj-5f3c9a"
    }
}
