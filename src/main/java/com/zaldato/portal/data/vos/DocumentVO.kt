/*
 * Holds one document's display data as strings, with Myanmar and English variants of titles,
 * department, publisher, language, images and download links.
 */
package com.zaldato.portal.data.vos

/**
 * Equality and copy, generated for data classes, compare and carry every field listed here.
 */
data class DocumentVO(
    val imageUrl: String,
    val title: String,
    val mynamrTitle: String,
    val engTitle: String,
    val DepartmentTitle: String,
    val myanmarDepartmentTitle:String,
    val engDepartmentTitle:String,
    val myanmarPublisher:String,//Myanmar
    val engPblisher:String,
    val publicationDate:String,
    val displaydate:String,
    val page:String,
    val language: String,
    val myanamrDownloadLink:String,
    val engDownloadLink:String,
    val myanamrImageUrl:String,
    val engImageUrl: String,
    val videoLink: String,
    val shareLink: String,
    val myaLanguage:String,
    val engLanguage: String


)
