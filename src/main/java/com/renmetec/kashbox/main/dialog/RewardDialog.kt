/*
 * Shows a reward popup. When type is 0, it first credits rewardCoins to the saved gold balance and
 * writes a token record. It then shows progress toward the first cash entry in
 * IdiomaticUtil.cashList whose status lookup is empty. The bar's max is that entry's jj and its
 * progress is the user's gold; comparing the two decides whether the redeem button or the
 * need-more hints appear. Tapping redeem dismisses the dialog and passes the chosen entry to
 * onRedeem, which must be set before the tap. show() stretches the window to screen width over a
 * transparent background.
 */
package com.renmetec.kashbox.main.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.garrilio.accumulate.R
import com.garrilio.accumulate.path.ApiHelper
import com.garrilio.accumulate.path.bean.TokenRecord
import com.garrilio.accumulate.util.CashOutUtil
import com.garrilio.accumulate.util.MethodUtil
import com.renmetec.kashbox.bean.Configure
import com.renmetec.kashbox.common.GlobalParams
import com.renmetec.kashbox.utils.IdiomaticUtil

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus

class RewardDialog(
    context: Context, var rewardCoins: Int, var type: Int
) : Dialog(context) {

    /**
     * Receives the cash entry chosen in initView when the user taps redeem.
     */
    interface OnRedeem {
        fun redeem(info: Configure.CashInfo)
    }

    /**
     * Set by initView; it stays null when no entry matches, and in that case the dialog dismisses
     * itself.
     */
    var cashInfo: Configure.CashInfo? = null
    var onRedeem: OnRedeem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_app_reward)
        setCanceledOnTouchOutside(true)
        initView()
    }

    private fun initView() {
        // Only type 0 credits coins. It records the reward, adds it to the saved gold and posts a
        // refresh event, all before the gold is read below, so the progress already includes the
        // new coins.
        if (type == 0) {
            ApiHelper.logEvent("view_newer", Bundle())
            var tokenRecord = TokenRecord();
            tokenRecord.type = 1
            tokenRecord.coins = rewardCoins
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            tokenRecord.dateTime = sdf.format(Date())
            MethodUtil.saveTokenRecord(tokenRecord)
            GlobalParams.getInstance().saveUserGold(GlobalParams.getInstance().obtainUserGold() + rewardCoins);
            EventBus.getDefault().post(GlobalParams.EVENTBUS_GOLD_REFRESH)
        }

        val totalRewardCoin = findViewById<TextView>(R.id.totalRewardCoin)
        val rewardType = findViewById<TextView>(R.id.rewardType)
        val needCoins = findViewById<TextView>(R.id.needCoins)
        val rewardQ = findViewById<TextView>(R.id.rewardQ)
        val rewardQ_now = findViewById<TextView>(R.id.rewardQ_now)
        val redeem = findViewById<TextView>(R.id.redeem)
        val close = findViewById<ImageView>(R.id.close)
        val details_progress = findViewById<ProgressBar>(R.id.details_progress)
        val llHint1 = findViewById<LinearLayout>(R.id.llHint1)
        val llHint2 = findViewById<LinearLayout>(R.id.llHint2)
        val llHint3 = findViewById<LinearLayout>(R.id.llHint3)
        // For example, rewardCoins 50 displays "+50".
        totalRewardCoin.text = String.format("+%s", rewardCoins)

        if (type == 0) {
            rewardType.text = context.getString(R.string.reward_type_newer)
        } else {
            rewardType.text = context.getString(R.string.reward_type)
        }

        var cashList = IdiomaticUtil.cashList
        // With a null or empty list, the progress and hint views keep their layout defaults and
        // the dialog stays open.
        if (cashList != null && cashList.isNotEmpty()) {
            for (cash in cashList) {
                // Takes the first entry in list order whose status lookup by tid returns an empty
                // string.
                if (CashOutUtil.getCashoutStatusById(context, cash.tid) == "") {
                    cashInfo = cash
                    break
                }
            }
            if (cashInfo != null) {
                var jj = cashInfo!!.jj.toInt()
                var userGold = GlobalParams.getInstance().obtainUserGold()
                // A zero balance falls back to rewardCoins, so the bar still shows the reward just
                // granted.
                if (userGold == 0) {
                    userGold = rewardCoins
                }
                // With jj 5000 and gold 1200, the bar sits at 1200 of 5000, the need count reads
                // 3800 and redeem is hidden. With gold of 5000 or more, redeem and the third hint
                // show instead.
                details_progress.max = jj
                details_progress.setProgress(userGold)

                if (jj > userGold) { // not enough coins yet: show how many are still needed
                    needCoins.text = (jj - userGold).toString()
                    redeem.visibility = View.GONE
                    llHint1.visibility = View.VISIBLE
                    llHint2.visibility = View.VISIBLE
                    llHint3.visibility = View.GONE
                } else {
                    redeem.visibility = View.VISIBLE
                    llHint1.visibility = View.GONE
                    llHint2.visibility = View.GONE
                    llHint3.visibility = View.VISIBLE
                }

                rewardQ.text = CashOutUtil.getCashNameByCountry(context, cashInfo!!)
                rewardQ_now.text = CashOutUtil.getCashNameByCountry(context, cashInfo!!)
            } else {
                dismiss()
            }
        }
        close.setOnClickListener { dismiss() }

        redeem.setOnClickListener {
            dismiss()
            // Copies the mutable properties to locals so the null check smart-casts them. The
            // callback runs after dismiss, and only when both values are set.
            val onRedeem = onRedeem
            val cashInfo = cashInfo
            if (onRedeem != null && cashInfo != null) {
                onRedeem.redeem(cashInfo)
            }
        }
    }

    override fun show() {
        super.show()
        // Window attributes are set after super.show() to center the dialog, make it as wide as
        // the screen and let its height wrap the content.
        val win = window
        if (win != null) {
            val params = win.attributes
            params.gravity = Gravity.CENTER
            params.width = context.resources.displayMetrics.widthPixels
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            win.setBackgroundDrawable(
                AppCompatResources.getDrawable(context, R.color.alpha_0))
        }
    }

}
