/*
 * Holds one newspaper entry with paired Myanmar and English title, publisher, language, page,
 * download link and image values, all non-null strings.
 */
package com.zaldato.portal.data.vos

/**
 * As a data class, it derives equals, hashCode, copy and componentN from all fifteen constructor
 * values.
 */
data class NewspaperVO(val mynamrTitle:String,
                     val engTitle:String,
                     val myanmarPublisher:String,
                     val engPblisher : String,
                     val publicationDate:String,
                     val page : String,
                     val language : String,
                     val myanamrDownloadLink:String,
                     val engDownloadLink : String,
                     val engImageUrl:String,
                     val myanamrImageUrl:String,
                     val myaLanguage:String,
                     val engLanguage : String,
                       val myaPage : String,
                       val engPage : String)
