/*
 * Holds an announcement's text, date, image and link fields. It is Serializable, so instances can
 * be written by Java serialization, and only pdfLink may be null.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

data class AnnouncementVO(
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
    val shareLink: String,
    val pdfLink: String?,
):Serializable
