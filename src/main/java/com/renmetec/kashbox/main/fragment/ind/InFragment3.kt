/*
 * Lists page 3 of the payment methods in a two-column grid and turns a tap into a single selection
 * shared with pages 1 and 2. The binding is kept in a field from onCreateView, and onViewCreated
 * then builds the grid. A click sets every map entry to false, marks the tapped name true and
 * calls updateViewByAccount on the host WithdrawMethodActivity.
 */
package com.renmetec.kashbox.main.fragment.ind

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

class InFragment3 : Fragment() {
    private var mWithdrawMethodBinding: FragmentWithdrawMethodBinding? = null
    lateinit var adapter: ChooseMethodAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mWithdrawMethodBinding = FragmentWithdrawMethodBinding.inflate(inflater, container, false)
        return mWithdrawMethodBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs only after onCreateView has stored the binding, so the non-null assertions
        // in it succeed.
        initView()
    }

    private fun initView() {
        mWithdrawMethodBinding!!.rvChannel
            .setLayoutManager(GridLayoutManager(context, 2))
        // Page 3 takes its icon and label lists from MethodUtil.
        adapter = ChooseMethodAdapter(requireContext(), MethodUtil.in_icons_page3,MethodUtil.in_iconsStr_page3)
        adapter.setOnItemClickListener(object : ChooseMethodAdapter.OnItemClick {
            override fun itemClick(methodName:String) {
                // Clearing every entry here keeps the selection single across all three pages,
                // since they write to the same map.
                for ((key, value) in MethodUtil.in_mutableMap) {
                    MethodUtil.in_mutableMap.put(key, false)
                }
                MethodUtil.in_mutableMap.put(methodName, true)
                (requireActivity() as WithdrawMethodActivity).updateViewByAccount(methodName)
            }
        })
        // The adapter goes on last, once the layout manager and click listener are in place.
        mWithdrawMethodBinding!!.rvChannel.adapter = adapter
    }
}
