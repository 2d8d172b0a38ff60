/*
 * Taps on a photo gallery row.
 */
package com.zaldato.portal.delegate

import com.zaldato.portal.data.vos.PhotoGalleryVO

interface PhotoGalleryListDelegate {
    fun onTapItem(position: Int, photoGalleryVO: PhotoGalleryVO)
}
