/*
 * Shows the first page of withdraw methods as a two-column grid built from MethodUtil's page-one
 * icon and name lists. Picking an item sets every entry of the shared MethodUtil.br_mutableMap to
 * false and then marks the picked name true, so only that name stays selected across the three
 * pages that write this map. It then passes the name to the host activity.
 */
package com.renmetec.kashbox.main.fragment.br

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

class BrFragment1 : Fragment() {
    private var mWithdrawMethodBinding: FragmentWithdrawMethodBinding? = null
    lateinit var adapter: ChooseMethodAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because initView reads it through !! from onViewCreated,
        // which runs after this.
        mWithdrawMethodBinding = FragmentWithdrawMethodBinding.inflate(inflater, container, false)
        return mWithdrawMethodBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        mWithdrawMethodBinding!!.rvChannel.layoutManager = GridLayoutManager(context, 2)
        adapter = ChooseMethodAdapter(requireContext(), MethodUtil.br_icons_page1, MethodUtil.br_iconsStr_page1)
        adapter.setOnItemClickListener(object : ChooseMethodAdapter.OnItemClick{
            override fun itemClick(methodName: String) {
                for ((key, _) in MethodUtil.br_mutableMap) {
                    MethodUtil.br_mutableMap[key] = false
                }
                MethodUtil.br_mutableMap[methodName] = true
                (requireActivity() as WithdrawMethodActivity).updateViewByAccount(methodName)
            }
        })

        mWithdrawMethodBinding!!.rvChannel.adapter = adapter
    }

}
