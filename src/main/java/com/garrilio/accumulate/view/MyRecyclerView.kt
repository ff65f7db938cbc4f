/*
 * RecyclerView that decides for each gesture whether its parent may intercept touches. It claims
 * the gesture on press and lets the parent take over only after a clearly horizontal drag.
 */
package com.garrilio.accumulate.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * 滑动的开始xy
     */
    var startX = 0
    var startY = 0

    /**
     * 滑动最小位移
     */
    private var mTouchSlop: Int

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // Claims the gesture from the start so the parent cannot take the first moves.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)
                // Distances are measured from the press point, not from the last move; with disX
                // 120 and disY 30 the parent may intercept, while disX 80 keeps the claim.
                if (disX > disY) {
                    if (disX > 110) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            // Releases the claim once the gesture ends or is cancelled.
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
