/*
 * Pairs an Int icon with a title string, compared by value.
 */
package com.zaldato.portal.data.vos

data class SlideImageVO(
    val icon: Int,
    val title: String
)
