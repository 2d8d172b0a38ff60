/*
 * Holds one organization entry: image and detail URLs, plus English and Myanmar title and content.
 */
package com.zaldato.portal.data.vos

data class GovernmentOrganizationVO(
    val imageurl: String,
    val detailurl: String,
    val engtitle: String,
    val myantitle: String,
    val engcontent: String,
    val myancontent: String,
    val language: String,
    val articleImage: String
)
