/*
 * Shows the third page of US withdrawal methods in a two-column grid and marks one tapped method
 * as the selection. Its binding comes from onCreateView and is wired up by initView once
 * onViewCreated runs. The page-three icon and label lists from MethodUtil go to the adapter, while
 * taps update the shared MethodUtil.us_mutableMap that all pages use, so only one method stays
 * selected overall, and then the hosting WithdrawMethodActivity refreshes for that method.
 */
package com.renmetec.kashbox.main.fragment.us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.garrilio.accumulate.databinding.FragmentWithdrawMethodBinding
import com.garrilio.accumulate.util.MethodUtil
import com.renmetec.kashbox.main.activity.WithdrawMethodActivity
import com.renmetec.kashbox.main.adapter.ChooseMethodAdapter

class UsFragment3 : Fragment() {

    /**
     * Filled in onCreateView; initView dereferences it with !! and so must not run earlier.
     */
    private var mWithdrawMethodBinding: FragmentWithdrawMethodBinding? = null
    lateinit var adapter:ChooseMethodAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mWithdrawMethodBinding = FragmentWithdrawMethodBinding.inflate(inflater, container, false)
        return mWithdrawMethodBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Two spans per row: four methods make two full rows.
        mWithdrawMethodBinding!!.rvChannel.layoutManager = GridLayoutManager(context, 2)
        adapter = ChooseMethodAdapter(
            requireContext(),
            MethodUtil.us_icons_page3,
            MethodUtil.us_iconsStr_page3
        )
        // Casting the host to WithdrawMethodActivity means a tap throws ClassCastException under
        // any other activity.
        adapter.setOnItemClickListener(object : ChooseMethodAdapter.OnItemClick {
            override fun itemClick(methodName: String )  {
                // Mark only the clicked method as selected
                val entries = MethodUtil.us_mutableMap.entries
                // Every method, including ones from the other pages, is set false so the tapped
                // one ends up the sole true entry.
                for ((key, value) in entries) {
                    MethodUtil.us_mutableMap[key] = false
                }
                // A method absent from the map is inserted as a new key.
                MethodUtil.us_mutableMap[methodName] = true

                (requireActivity() as WithdrawMethodActivity).updateViewByAccount( methodName)
            }
        })
        mWithdrawMethodBinding!!.rvChannel.adapter = adapter

    }
}
