/* RecyclerView adapter of the poll and survey choices list, its rows shown by VoteItemListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.PollsAndSurveyDetailActivity
import com.zaldato.portal.data.vos.PollSurveyQuestionVO
import com.zaldato.portal.viewholder.VoteItemListViewHolder

/**
 * Holds PollSurveyQuestionVO choices and gives each row the userstatus string and the
 * PollsAndSurveyDetailActivity. The constructor takes userstatus first, while the holder takes
 * mDelegate first, so keep that order when editing.
 */
class VoteItemListAdapter(context: Context, private val userstatus: String, private val mDelegate: PollsAndSurveyDetailActivity) :
    BaseRecyclerAdapter<PollSurveyQuestionVO, VoteItemListViewHolder>(context) {

    /**
     * Every viewType gets the same layout, inflated unattached for RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteItemListViewHolder =
        VoteItemListViewHolder(mLayoutInflator.inflate(R.layout.item_vote_item_list, parent, false), mDelegate, userstatus)
}
