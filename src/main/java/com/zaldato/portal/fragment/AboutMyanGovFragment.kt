package com.zaldato.portal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaldato.portal.R

/**
 * The page about the portal: fixed text from the string resources, nothing fetched.
 */
class AboutMyanGovFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_about_myangov, container, false)
    }

    companion object {
        fun newFragment(): Fragment {
            return AboutMyanGovFragment()
        }
    }
}
