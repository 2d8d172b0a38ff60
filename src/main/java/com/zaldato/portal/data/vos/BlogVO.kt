/*
 * Holds one blog entry in Myanmar and English, with department titles, a display date, a comment
 * count, its messages and a share link.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

/**
 * Serializable lets an instance go through Java object serialization.
 */
data class BlogVO(

        val mynamrTitle:String,
        val engTitle:String,
        val classNameString: String,
        val pKString:String,
        val myanmarDepartmentTitle:String,
        val engDepartmentTitle:String,
        val displaydate:String,
        val comment_count:Int,
        val messageList: ArrayList<MessageVO>,
        val myanmarContent: String,
        val engContent: String,
        val shareLink: String

):Serializable{

}
