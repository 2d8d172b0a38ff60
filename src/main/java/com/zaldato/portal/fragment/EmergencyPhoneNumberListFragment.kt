/*
 * Builds a screen with a vertical list of emergency phone numbers, backed by
 * EmergencyPhoneNumberListAdapter, and a spinner offering four fixed category labels. Both widgets
 * are wired in onViewCreated, because the synthetic view references only resolve after
 * onCreateView has returned the inflated layout. This class attaches the list's adapter and layout
 * manager but passes it no items.
 */
package com.zaldato.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.adapter.EmergencyPhoneNumberListAdapter
import kotlinx.android.synthetic.main.fragment_emergency_phone_number_list.*

class EmergencyPhoneNumberListFragment : BaseFragment() {
    private lateinit var mAdapter : EmergencyPhoneNumberListAdapter



    companion object {
        fun newFragment(): Fragment {
            return EmergencyPhoneNumberListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View? = inflater.inflate(R.layout.fragment_emergency_phone_number_list, container, false)
        init()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEmergencyPhoneNumberListAdapter()
        setUpSpinner()
    }

    private fun setUpSpinner() {
        val list: MutableList<String> = ArrayList()
        list.add("Police Station")
        list.add("Hospitals")
        list.add("Ambulance")
        list.add("Fire Station")
        // context!! throws if the fragment is detached, but it is attached while onViewCreated
        // runs. Because no separate dropdown layout is set, simple_list_item_1 is used for both
        // the closed spinner and its dropdown rows.
        val adapter = ArrayAdapter(
            context!!, android.R.layout
                .simple_list_item_1, list
        )
        spinner.adapter = adapter
    }

    private fun setUpEmergencyPhoneNumberListAdapter() {
        mAdapter = EmergencyPhoneNumberListAdapter(context!!)
        // LinearLayoutManager is vertical by default, so each phone number takes one full-width
        // row.
        rv_emergency_phone_number_list.layoutManager = LinearLayoutManager(context!!)
        rv_emergency_phone_number_list.adapter = mAdapter

        val list: MutableList<String> = ArrayList()
    }

    private fun init() {

    }

}
