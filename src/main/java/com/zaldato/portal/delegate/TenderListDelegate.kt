/*
 * Taps on a tender row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.TenderVO

interface TenderListDelegate {
    fun onTapItem(position: Int, tenderVO: TenderVO)
}
