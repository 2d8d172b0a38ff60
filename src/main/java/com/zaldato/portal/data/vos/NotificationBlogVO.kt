/*
 * Holds a notification's user names, date, post titles in two languages, ids and status.
 */
package com.zaldato.portal.data.vos

class NotificationBlogVO (  val statusbyusername : String,val username : String, val createdate : String, val classpk : Long,
    val myaPostTitle : String,val engPostTitle : String,val notiid : Int, val visibleStatus : String
    , val messageid : Int)
