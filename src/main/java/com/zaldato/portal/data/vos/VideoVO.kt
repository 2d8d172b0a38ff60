/*
 * Bundles video and department titles in two languages, a display date string, image URLs, and
 * links.
 */
package com.zaldato.portal.data.vos

data class VideoVO(

    val mynamrTitle:String,
    val engTitle:String,
    val myanmarDepartmentTitle: String,
    val engDepartmentTitle: String,
    val displaydate: String,
    val engDownloadLink:String,
    val engImageUrl:String,
    val myanamrImageUrl:String,
    val videoLink:String

)
