/*
 * Holds the same first six fields as GovernmentOrganizationVO, without language or articleImage.
 */
package com.zaldato.portal.data.vos

data class HluttawVO(
    val imageurl: String,
    val detailurl: String,
    val engtitle: String,
    val myantitle: String,
    val engcontent: String,
    val myancontent: String
)
