/*
 * Holds image and detail URLs with English and Myanmar title and content.
 */
package com.zaldato.portal.data.vos

data class NonGovernmentOrganizationVO (val imageurl : String,
                                        val detailurl: String, val engtitle : String,val myantitle : String,
    val engcontent : String,val myancontent : String)
