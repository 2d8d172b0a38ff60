/*
 * Immutable job posting with paired titles, content, department names, date, image URL and share
 * link.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

/**
 * Serializable lets it pass through Java serialization, since every field is a String.
 */
data class JobAndVacancyVO(
    val mynamrTitle : String,
    val engTitle : String,
    val myanmarContent : String,
    val engContent : String,
    val displaydate:String,
    val imageUrl:String,
    val myanmarDepartmentTitle:String,
    val engDepartmentTitle:String,
    val shareLink:String

): Serializable
