/*
 * Immutable record of image and detail URLs plus English and Myanmar titles and content.
 */
package com.zaldato.portal.data.vos

data class StateAndRegionalHluttawVO(
    val imageurl: String,
    val detailurl: String,
    val engtitle: String,
    val myantitle: String,
    val engcontent: String,
    val myancontent: String,
)
