/*
 * Tender record pairing Myanmar and English text for title, content and department name.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

/**
 * Implementing Serializable lets Java serialization carry whole instances.
 */
data class TenderVO(
    val mynamrTitle: String,
    val engTitle: String,
    val myanmarContent: String,
    val engContent: String,
    val displaydate: String,
    val imageUrl: String,
    val myanmarDepartmentTitle: String,
    val engDepartmentTitle: String,
    val shareLink: String
):Serializable
