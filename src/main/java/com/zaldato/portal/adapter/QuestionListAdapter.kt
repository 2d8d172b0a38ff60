/* RecyclerView adapter of the security questions list, its rows shown by QuestionListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.activity.QuestionListActivity
import com.zaldato.portal.viewholder.QuestionListViewHolder

/**
 * Holds plain String items and passes each QuestionListViewHolder the QuestionListActivity given
 * as mDelegate, so every row shares that one activity reference.
 */
class QuestionListAdapter(context: Context, private val mDelegate: QuestionListActivity) :
    BaseRecyclerAdapter<String, QuestionListViewHolder>(context) {

    /**
     * There is one layout for every viewType, and the row is inflated unattached because
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionListViewHolder =
        QuestionListViewHolder(mLayoutInflator.inflate(R.layout.item_question_list, parent, false), mDelegate)
}
