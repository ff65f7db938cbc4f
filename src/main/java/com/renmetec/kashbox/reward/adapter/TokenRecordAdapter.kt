/*
 * Shows TokenRecord entries in a RecyclerView, one row per record inflated from token_record_item.
 * onCreateViewHolder inflates a row and RecordHolder looks up its five views once;
 * onBindViewHolder then fills them from list[position], picking logo, sign icon and title by the
 * record's type. The list is read on every bind, so after replacing or changing it the caller must
 * call a notify method for rows to refresh. The held context serves both Glide requests and string
 * lookups.
 */
package com.renmetec.kashbox.reward.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garrilio.accumulate.R
import com.garrilio.accumulate.path.bean.TokenRecord
import com.renmetec.kashbox.common.GlobalParams

class TokenRecordAdapter(var context: Context, var list: List<TokenRecord>) :
    RecyclerView.Adapter<TokenRecordAdapter.RecordHolder>() {

    /**
     * Caches the row's views so findViewById runs once per inflated row rather than on every bind.
     */
    class RecordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivLogo: ImageView = itemView.findViewById<ImageView>(R.id.ivLogo)
            var ivAddCost: ImageView =itemView.findViewById<ImageView>(R.id.ivAddCost)
        var tvCoins: TextView =itemView.findViewById<TextView>(R.id.tvCoins)
            var tvName: TextView=itemView.findViewById<TextView>(R.id.tvName)
            var tvDate: TextView=itemView.findViewById<TextView>(R.id.tvDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        return RecordHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.token_record_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A type other than 0, 1 or 2 sets nothing, so a recycled holder keeps the values from the row
     * it showed last.
     */
    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val tokenRecord = list[position]
        // Record types: 0 = offer reward, 1 = newcomer reward, 2 = withdrawal
        if (tokenRecord.type==0){
            // 16 dp is converted to pixels for the current screen; CenterCrop runs before
            // RoundedCorners, so the corners are rounded on the cropped image.
            val options = RequestOptions().transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(16f))).priority(
                    Priority.HIGH)
            // Loading into ivLogo replaces any request still pending for that view, and the
            // request follows the context's lifecycle.
            Glide.with(context).load(tokenRecord.offerLogo).apply ( options ).into(holder.ivLogo)
            holder.tvDate.setText(tokenRecord.dateTime)
            holder.tvCoins.setText(tokenRecord.coins.toString())
            // The ivAddCost background marks a credit here and in type 1, while type 2 uses
            // ic_cost_coins for a debit.
            holder.ivAddCost.setBackgroundResource(R.mipmap.ic_add_coins)
            holder.tvName.setText(tokenRecord.offerName)
        }else if (tokenRecord.type==1){
            // A logo still loading for this holder's earlier row would land over the icon.
            Glide.with(context).clear(holder.ivLogo)
            holder.ivLogo.setImageResource(R.mipmap.ic_w_gift)
            holder.tvDate.setText(tokenRecord.dateTime)
            holder.tvCoins.setText(tokenRecord.coins.toString())
            holder.ivAddCost.setBackgroundResource(R.mipmap.ic_add_coins)
            holder.tvName.setText(context.getString(R.string.newer_rewards))
        }else if (tokenRecord.type==2){
            // Cleared for the same reason as type 1: a pending offer logo would otherwise cover
            // the default icon.
            Glide.with(context).clear(holder.ivLogo)
            holder.ivLogo.setImageResource(R.mipmap.ic_default_cost)
            holder.tvDate.setText(tokenRecord.dateTime)
            holder.tvCoins.setText(tokenRecord.coins.toString())
            holder.ivAddCost.setBackgroundResource(R.mipmap.ic_cost_coins)
            // This plain title stays when jine is null; the branches below only replace it when an
            // amount exists.
            holder.tvName.setText(context.getString(R.string.withdraw_))
            // The amount is stored in hundredths of the currency unit
            if (GlobalParams.getInstance().obtainCountry()==GlobalParams.BaXi){
                if (tokenRecord.jine!=null) {
                    // The stored value is divided by 100 as a Float, so 1050 shows as "R$10.5" and
                    // 1000 as "R$10.0". The amount is added only when jine is non-null.
                    holder.tvName.setText(context.getString(R.string.withdraw_) + "R$" + tokenRecord.jine!!.toFloat()/100)
                }
            }else if (GlobalParams.getInstance().obtainCountry()==GlobalParams.ELuoSi){
                if (tokenRecord.jine!=null) {
                    holder.tvName.setText(context.getString(R.string.withdraw_) + "₽" + tokenRecord.jine!!.toFloat()/100)
                }
            }else if (GlobalParams.getInstance().obtainCountry()==GlobalParams.YinNi){
                if (tokenRecord.jine!=null) {
                    // With the same division, 250000 shows as "Rp2500.0".
                    holder.tvName.setText(context.getString(R.string.withdraw_) + "Rp" + tokenRecord.jine!!.toFloat()/100)
                }
            }else{
                if (tokenRecord.jine!=null) {
                    holder.tvName.setText(context.getString(R.string.withdraw_) + "$" + tokenRecord.jine!!.toFloat()/100)
                }
            }

        }
    }
}
