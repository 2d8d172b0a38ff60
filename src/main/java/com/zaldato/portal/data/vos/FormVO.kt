/*
 * Holds one form with Myanmar and English versions of its title, content, department, download
 * link and online form, plus a display date and image URL.
 */
package com.zaldato.portal.data.vos

data class FormVO(
              val mynamrTitle: String,
              val engTitle: String,
              val myanmarContent: String,
              val engContent: String,
              val displaydate: String,
              val imageUrl: String,
              val myanmarDepartmentTitle: String,
              val engDepartmentTitle:String,
              val myanamrDownloadLink: String,
              val engDownloadLink: String,
              val myanmarOnlineForm:String,
              val engOnlineForm:String
)
