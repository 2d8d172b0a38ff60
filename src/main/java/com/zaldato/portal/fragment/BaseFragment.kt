/*
 * Base of the app's fragments: an androidx Fragment that each screen extends.
 */
package com.zaldato.portal.fragment

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
