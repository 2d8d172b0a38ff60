/*
 * Immutable record of one service entry, pairing Myanmar and English titles, department titles and
 * content with Float ratings and text links.
 */
package com.zaldato.portal.data.vos

/**
 * Generated equals and hashCode compare all fourteen fields, so two entries with the same id_ but
 * different ratings are unequal.
 */
data class ServiceVO(
    val id_: String,
    val mynamrTitle: String,
    val engTitle: String,
    val classNameString: String,
    val pKString: String,
    val displaydate: String,
    val myanmarDepartmentTitle: String,
    val engDepartmentTitle: String,
    val myanmarContent: String,
    val engContent: String,
    val rating: Float,
    val userRating: Float,
    val shareLink: String,
    val ratingAction: String
)
