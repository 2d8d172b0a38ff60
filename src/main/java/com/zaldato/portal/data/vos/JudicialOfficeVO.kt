/*
 * Holds an office entry's image and detail URLs plus paired titles and content.
 */
package com.zaldato.portal.data.vos

data class JudicialOfficeVO(
    val imageurl : String,
    val detailurl : String,
    val engtitle : String,
    val myantitle : String,
    val engcontent : String,
    val myancontent : String

)
