/*
 * Pairs an integer image value with a title string.
 */
package com.zaldato.portal.data.vos

data class BannerVO(
    val image:Int,
    val title:String
)
