/*
 * Holds one gallery entry's title and content text in English and Myanmar forms, serializable as
 * one object.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

data class PhotoGalleryVO(val engContentTitle: String,
                             val myanmarContentTitle: String,
                             val engContent: String,
                          val mmContent:String
    ):Serializable{
}
