/*
 * Holds a travel entry's title and content in two languages, an image URL, and four string lists.
 */
package com.zaldato.portal.data.vos

import java.util.ArrayList

data class TravelVO(

    val mynamrTitle:String,
    val engTitle:String,
    val myanmarContent:String,
    val engContent:String,
    val imageUrl:String,
    val mNameList: ArrayList<String>,
    val mLinkList: ArrayList<String>,
    val eNameList: ArrayList<String>,
    val eLinkList: ArrayList<String>

)
