/*
 * Holds one news item in Myanmar and English, with its date, image and share link.
 */
package com.zaldato.portal.data.vos

/**
 * As a data class, equality and copy cover all eleven fields.
 */
data class NewsVO(
    val mynamrTitle: String,
    val engTitle: String,
    val myanmarContent: String,
    val engContent: String,
    val displaydate: String,
    val imageUrl: String,
    val myanmarDepartmentTitle: String,
    val engDepartmentTitle: String,
    val myanmarLocation: String,
    val engLocation: String,
    val shareLink: String
)
