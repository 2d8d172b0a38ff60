/*
 * Taps on a service row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.ServiceVO

interface ServiceListDelegate {
    fun onTapItem(position: Int, serviceVO: ServiceVO)
}
