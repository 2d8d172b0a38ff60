/*
 * Taps on a form row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.FormVO

interface FormListDelegate {
    fun onTapItem(position: Int, formVO: FormVO)
}
