/*
 * Shows the page-one ru method icons and labels in a two-column grid and records the one the user
 * taps. onCreateView inflates the binding, then onViewCreated calls initView to build the adapter
 * and its click callback. A tap rewrites the shared MethodUtil.ru_mutableMap and passes the name
 * to the hosting WithdrawMethodActivity. Because RuFragment2 and RuFragment3 use the same map, a
 * tap here also clears their selection.
 */
package com.renmetec.kashbox.main.fragment.ru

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

class RuFragment1 : Fragment() {

    private var mWithdrawMethodBinding: FragmentWithdrawMethodBinding? = null
    lateinit var adapter: ChooseMethodAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mWithdrawMethodBinding = FragmentWithdrawMethodBinding.inflate(inflater, container, false)
        // initView reads the binding through !!, so it relies on this assignment having run before
        // onViewCreated.
        return mWithdrawMethodBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mWithdrawMethodBinding!!.rvChannel.layoutManager = GridLayoutManager(context, 2)
        adapter = ChooseMethodAdapter(
            requireContext(),
            MethodUtil.ru_icons_page1,
            MethodUtil.ru_iconsStr_page1
        )
        adapter.setOnItemClickListener(object : ChooseMethodAdapter.OnItemClick {
            override fun itemClick(methodName: String) {
                // Only the clicked method stays selected
                MethodUtil.ru_mutableMap.forEach{
                    MethodUtil.ru_mutableMap[it.key] = false
                }
                // Example: {A=true, B=false} and a tap on B gives all false after the loop, then
                // {A=false, B=true}. A name not yet in the map is added as a new true entry.
                MethodUtil.ru_mutableMap[methodName] = true
                (requireActivity() as WithdrawMethodActivity).updateViewByAccount(methodName)
            }
        })
        mWithdrawMethodBinding!!.rvChannel.adapter = adapter
    }

}
