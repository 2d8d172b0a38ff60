/*
 * Pairs an Int id and Int image with a website name and link.
 */
package com.zaldato.portal.data.vos

data class GovernmentWebsiteVO(
    val id: Int,
    val name: String,
    val link: String,
    val image: Int
)
