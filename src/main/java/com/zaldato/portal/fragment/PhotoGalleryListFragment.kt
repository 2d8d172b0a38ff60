/*
 * Shows photo gallery images in a three-column grid and opens a detail screen for whichever image
 * is tapped. A presenter is created in onCreateView and receives the fragment's lifecycle events.
 * Loading starts from checkNetwork. With a connected network it asks the presenter to show
 * progress and fetch the list. Without one it shows a non-cancelable dialog whose connect button
 * sends the presenter back through its own network check. Each response's images are appended to
 * voList and the adapter gets the whole list. Taps come back through
 * PhotoGalleryListDelegate.onTapItem and are looked up in that same list. An analytics event is
 * recorded each time the view is created.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zaldato.portal.R
import com.zaldato.portal.activity.PhotoViewDetailActivity
import com.zaldato.portal.adapter.PhotoGalleryListAdapter
import com.zaldato.portal.data.vos.PhotoGalleryVO
import com.zaldato.portal.delegate.PhotoGalleryListDelegate
import com.zaldato.portal.mvp.presenter.PhotoGalleryListPresenterImpl
import com.zaldato.portal.mvp.view.PhotoGalleryListView
import com.zaldato.portal.network.response.PhotoGalleryListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics
import kotlinx.android.synthetic.main.fragment_photo_gallery_list.*

class PhotoGalleryListFragment : BaseFragment(), PhotoGalleryListView, PhotoGalleryListDelegate {

    //vo
    private lateinit var voList: MutableList<PhotoGalleryVO>

    // presenter
    private lateinit var mPresenter: PhotoGalleryListPresenterImpl

    //adapter
    private lateinit var mAdapter: PhotoGalleryListAdapter

    // Holds the content string of the last tapped image, chosen in onTapItem. It starts empty from
    // init.
    private lateinit var image: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_photo_gallery_list, container, false)
        setUpPhotoGalleryPresenter()
        mPresenter.onCreateView()
        addFirebaseAnalytics(requireContext(),20,"Photo Gallery", "Image")
        return root
    }

    private fun setUpPhotoGalleryPresenter() {
        mPresenter = PhotoGalleryListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun init() {
        voList = mutableListOf()
        image = ""
    }

    override fun setUpPhotoListAdapter() {
        mAdapter = PhotoGalleryListAdapter(requireContext(),this)
        rv_photo_gallery_list.layoutManager = GridLayoutManager(requireContext(),3)
        rv_photo_gallery_list.adapter = mAdapter
    }

    override fun checkNetwork() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, and it is treated the same
        // as a disconnected one.
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isConnected) {
            mPresenter.showLoading()
            mPresenter.fetchPhotoGalleryList()
        } else {
            showConnectionDialog()
        }
    }

    private fun showConnectionDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setIcon(R.drawable.ic_info_outline_black_24dp)
        builder.setTitle(getString(R.string.internet_connection))
        builder.setMessage(getString(R.string.no_internet_connection))
        builder.setPositiveButton(getString(R.string.connect)) { _, _ ->
            mPresenter.checkNetwork()
        }
        // With cancelable off, the back button and taps outside the dialog cannot close it, so the
        // connect button is the way out.
        builder.setCancelable(false)
        builder.show()
    }

    override fun showLoading() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress_bar.visibility = View.GONE
    }

    // New images are appended rather than replacing the old ones, so repeated fetches add up. In
    // this fragment voList is reset only in init.
    override fun photoGalleryResponse(photoGalleryListResponse: PhotoGalleryListResponse) {
        voList.addAll(photoGalleryListResponse.images)
        mAdapter.setData(voList)
    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
    }

    private fun setUpPhotoGalleryListAdapter() {
        mAdapter = PhotoGalleryListAdapter(requireContext(),this)
        rv_photo_gallery_list.layoutManager = GridLayoutManager(requireContext(), 3)
        rv_photo_gallery_list.adapter = mAdapter
        mAdapter.setData(mutableListOf())
    }

    override fun listener() {

    }

    // position indexes voList, not the photoGalleryVO that is passed in, so this relies on the
    // adapter showing the same list in the same order.
    override fun onTapItem(position: Int, photoGalleryVO: PhotoGalleryVO) {
        // pick the image content matching the current app language
        if (LANGUAGE == "en"){
            image = voList[position].engContent
        }else{
            image = voList[position].mmContent
        }
        // The ArrayList cast holds because voList comes from mutableListOf, which builds an
        // ArrayList on the JVM. The detail screen receives the full list and the tapped position
        // along with the chosen content.
        startActivity(PhotoViewDetailActivity.newIntent(requireContext(),getString(R.string.photo_gallery),image,voList as ArrayList<PhotoGalleryVO>, position))
    }

    companion object {
        fun newFragment(): Fragment {
            return PhotoGalleryListFragment()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }
}
