/* RecyclerView adapter for the documents rows, shown by DocumentListViewHolder. */
package com.zaldato.portal.adapter

import android.content.Context
import android.view.ViewGroup
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.DocumentVO
import com.zaldato.portal.fragment.DocumentListFragment
import com.zaldato.portal.viewholder.DocumentListViewHolder

/**
 * DocumentVO rows, each holder pointing back to the same DocumentListFragment; setData on the base
 * adapter swaps in the screen's list.
 */
class DocumentListAdapter(context: Context, private val mDelegate: DocumentListFragment) :
    BaseRecyclerAdapter<DocumentVO, DocumentListViewHolder>(context) {

    /**
     * Builds a holder around an unattached document row and the fragment delegate; the base
     * onBindViewHolder fills it per position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentListViewHolder =
        DocumentListViewHolder(mLayoutInflator.inflate(R.layout.item_document_list, parent, false), mDelegate)
}
