/*
 * Holds eight non-null strings; as a data class, its equality and copy cover every field.
 */
package com.zaldato.portal.data.vos

data class AboutMyanmarVO(
    val imageurl:String,
    val detailurl:String,
    val engtitle:String,
    val myantitle:String,
    val engcontent:String,
    val myancontent:String,
    val myanImageUrl:String,
    val engImageUrl:String
)
