/*
 * Destination entry with an image URL plus title and content in two languages.
 */
package com.zaldato.portal.data.vos

data class TopDestinationVO(
    val imageUrl: String,
    val mynamrTitle: String,
    val engTitle: String,
    val myanmarContent: String,
    val engContent: String
)
