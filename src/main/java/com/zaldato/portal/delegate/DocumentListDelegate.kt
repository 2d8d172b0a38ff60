/*
 * Taps on a document row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.DocumentVO

interface DocumentListDelegate {
    fun onTapItem(position: Int, documentVO: DocumentVO)
}
