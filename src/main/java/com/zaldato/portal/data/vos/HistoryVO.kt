/*
 * Holds a history entry's Myanmar and English text with one image URL.
 */
package com.zaldato.portal.data.vos

data class HistoryVO(
    val mynamrTitle:String,
    val engTitle:String,
    val myanmarContent:String,
    val engContent:String,
    val imageUrl:String
)
