/*
 * Shows the first page of US withdrawal methods as a two-column grid and keeps the tapped method
 * as the only selection. The binding is inflated in onCreateView, then initView sets the layout
 * manager, the adapter and its click listener on it. The selection lives in the shared
 * MethodUtil.us_mutableMap, so a tap here also clears any choice made on the other pages, and the
 * hosting WithdrawMethodActivity is then told which method was picked.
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

class UsFragment1 : Fragment() {

    /**
     * Set in onCreateView; the !! uses below rely on onCreateView running before onViewCreated.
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
        // Two spans per row, so five methods fill three rows with the last one alone.
        mWithdrawMethodBinding!!.rvChannel.layoutManager = GridLayoutManager(context, 2)
        adapter = ChooseMethodAdapter(
            requireContext(),
            MethodUtil.us_icons_page1,
            MethodUtil.us_iconsStr_page1
        )
        // The listener casts the host to WithdrawMethodActivity, so any other host activity makes
        // a tap throw ClassCastException.
        adapter.setOnItemClickListener(object : ChooseMethodAdapter.OnItemClick {
            override fun itemClick(methodName: String )  {
                // Mark only the clicked method as selected
                val entries = MethodUtil.us_mutableMap.entries
                // Resets every stored method to false so at most one entry stays true across all
                // pages.
                for ((key, value) in entries) {
                    MethodUtil.us_mutableMap[key] = false
                }
                // A name not yet in the map is added here as a new key.
                MethodUtil.us_mutableMap[methodName] = true

                (requireActivity() as WithdrawMethodActivity).updateViewByAccount(methodName)
            }
        })
        mWithdrawMethodBinding!!.rvChannel.adapter = adapter

    }
}
