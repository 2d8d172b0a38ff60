/*
 * Holds one commission or committee entry: image and detail URLs, plus its title and content in
 * English and Myanmar.
 */
package com.zaldato.portal.data.vos

data class CommissionAndCommitteeVO
   (
    val imageurl:String,
    val detailurl:String,
    val engtitle:String,
    val myantitle:String,
    val engcontent:String,
    val myancontent:String
)
