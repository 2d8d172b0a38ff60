/*
 * Shows a tabbed pager whose pages come from MyanmarPagerAdapter, and logs an analytics event when
 * its view is created. The pager is built in onViewCreated because it looks up views through
 * requireView. It uses childFragmentManager, so its pages are nested inside this fragment.
 */
package com.zaldato.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zaldato.portal.R
import com.zaldato.portal.adapter.MyanmarPagerAdapter
import com.zaldato.portal.utils.addFirebaseAnalytics

class MyanmarFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_myanmar, container, false)
        addFirebaseAnalytics(requireContext(), 12, "Myanmar", "Text")

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPagerAdapter()
    }

    private fun setUpPagerAdapter() {
        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        val tab = requireView().findViewById<TabLayout>(R.id.tab)
        pager.adapter = MyanmarPagerAdapter(childFragmentManager, 1, requireContext())
        // Links the tabs to the pager, so selecting a tab changes the page and swiping updates the
        // selected tab; tab labels come from the adapter's page titles.
        tab.setupWithViewPager(pager)
    }

    companion object {
        fun newFragment() : Fragment {
            val fragment = MyanmarFragment()
            return fragment
        }
    }
}
