/* RecyclerView adapter of the videos and tutorials list, its rows shown by VideoListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.VideoVO
import com.zaldato.portal.viewholder.VideoListViewHolder

class VideoListAdapter(context: Context) :
    BaseRecyclerAdapter<VideoVO, VideoListViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListViewHolder =
        VideoListViewHolder(mLayoutInflator.inflate(R.layout.item_video_list, parent, false))
}
