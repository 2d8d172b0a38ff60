/*
 * Shows a horizontally paged gallery of photos handed in through the launching intent. newIntent
 * packs a title, an image string, the photo list and a starting index into extras, and onCreate
 * unpacks them in init before anything else reads them. The toolbar shows the title, and the
 * RecyclerView gets the whole list, jumps to the start index and snaps so each swipe settles on
 * one item.
 */
package com.zaldato.portal.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.zaldato.portal.R
import com.zaldato.portal.adapter.PhotoGalleryDetailListAdapter
import com.zaldato.portal.data.vos.PhotoGalleryVO

import kotlinx.android.synthetic.main.activity_photo_view_detail.*

class PhotoViewDetailActivity : BaseActivity() {

    private var downloadManager: DownloadManager? = null

    private lateinit var from: String
    private lateinit var image: String
    private lateinit var list: ArrayList<PhotoGalleryVO>
    private lateinit var photoGalleryDetailListAdapter: PhotoGalleryDetailListAdapter

    private var position = 0

    companion object {
        private const val FROM = "from"
        private const val IMAGE = "image"
        private const val TEXT = "text"
        private const val LIST = "list"
        private const val POSITION = "position"

        /**
         * The keys are the companion constants that init reads back; position picks the first
         * photo shown, so 3 opens on the fourth item.
         */
        fun newIntent(
            context: Context,
            from: String,
            image: String,
            list: ArrayList<PhotoGalleryVO>,
            position: Int
        ): Intent {
            val intent = Intent(context, PhotoViewDetailActivity::class.java)
            intent.putExtra(IMAGE, image)
            intent.putExtra(FROM, from)
            intent.putExtra(LIST, list)
            intent.putExtra(POSITION, position)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view_detail)

        // init has to run first because setUpToolbar reads from, and setupRecyclerVeiw reads list
        // and position, all of which init fills.
        init()
        setUpToolbar()
        setupRecyclerVeiw()
        listener()
    }

    private fun setupRecyclerVeiw() {
        photoGalleryDetailListAdapter = PhotoGalleryDetailListAdapter(this)
        rv_photo_detail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        rv_photo_detail.setHasFixedSize(true)
        rv_photo_detail.adapter = photoGalleryDetailListAdapter
        photoGalleryDetailListAdapter.setData(list)

        // The scroll comes after setData so the adapter already holds the items to jump to.
        rv_photo_detail.scrollToPosition(position)

        // PagerSnapHelper stops each fling on a single item, which gives page-by-page swiping
        // through the photos.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rv_photo_detail)

    }


    fun init() {
        // The !! makes a missing image or from extra throw at startup, while a missing position
        // falls back to 0.
        image = intent.getStringExtra(IMAGE)!!
        from = intent.getStringExtra(FROM)!!
        list = intent.getStringArrayListExtra(LIST) as ArrayList<PhotoGalleryVO>
        position = intent.getIntExtra(POSITION, 0)
        Log.d("test_data", "position $position")
    }

    private fun setUpToolbar() {
        tv_toolbar_title.text = from
    }

    private fun listener() {

        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }
    }



}
