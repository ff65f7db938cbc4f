/*
 * Receives ApiHelper.customEvent's event list, which is never null.
 */
package com.garrilio.accumulate.path

import com.garrilio.accumulate.path.bean.CustomEventCallResult

interface CustomEventListener {
    fun onEvent(eventList: List<CustomEventCallResult.BoxBean.XsaBean>)
}
