/* Pager adapter of the polls and surveys screen: the polls page and the surveys page, each told its own tab title as from. */
package com.zaldato.portal.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zaldato.portal.R
import com.zaldato.portal.fragment.PollsListFragment
import com.zaldato.portal.fragment.SurveyListFragment

class PollAndSurveyListPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val context: Context,
    from: String,
    private val path: String
) : FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) PollsListFragment.newFragment(getPageTitle(0), path)
        else SurveyListFragment.newFragment(getPageTitle(1), path)

    override fun getPageTitle(position: Int): String =
        context.getString(if (position == 0) R.string.polls else R.string.survey)
}
