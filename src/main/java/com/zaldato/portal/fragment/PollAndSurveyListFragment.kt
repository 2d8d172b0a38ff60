/*
 * Hosts a tabbed pager of poll and survey lists: the "from" and "path" strings passed to
 * newFragment travel in the arguments bundle and are read back in onCreateView. onViewCreated then
 * hands them to PollAndSurveyListPagerAdapter, which builds the pages. An analytics event is
 * logged each time the view is created.
 */
package com.zaldato.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zaldato.portal.R
import com.zaldato.portal.adapter.PollAndSurveyListPagerAdapter
import com.zaldato.portal.utils.addFirebaseAnalytics

class PollAndSurveyListFragment:BaseFragment() {

    companion object {
        private const val FROM = "from"
        private const val PATH = "path"
        /**
         * Packs both strings under the private keys that init reads back, so the values survive
         * fragment re-creation.
         */
        fun newFragment(from:String,path:String):Fragment{
            val fragment = PollAndSurveyListFragment()
            val bundle = Bundle()
            bundle.putString(FROM,from)
            bundle.putString(PATH,path)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var from:String
    private lateinit var path:String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_poll_and_survey_list,container,false)
        // Runs before onViewCreated, so from and path are set before setUpPagerAdapter reads them.
        init()
        addFirebaseAnalytics(requireContext(),18,"Polls & Survey","Text")
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPagerAdapter()
    }


    private fun init(){
        // A missing argument becomes an empty string instead of null; requireArguments throws if
        // no bundle was set.
        from = requireArguments().getString(FROM,"")
        path = requireArguments().getString(PATH,"")
    }

    private fun setUpToolbar(){

    }

    private fun setUpPagerAdapter(){
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED, so page fragments that react in onResume do so only when shown.
        val adapter = PollAndSurveyListPagerAdapter(childFragmentManager,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,requireContext(),from,path)
        requireView().findViewById<ViewPager>(R.id.pager).adapter = adapter
        // Tabs are filled from the adapter's page titles and stay in sync with swipes.
        requireView().findViewById<TabLayout>(R.id.tab).setupWithViewPager(requireView().findViewById(R.id.pager))
    }

    private fun listener(){

    }


}
