/*
 * Holds user account fields; as a plain class, equality is by reference.
 */
package com.zaldato.portal.data.vos

class UserVO(

    val userid:Int,
    val screenname:String,
    val emailaddress:String,
    val status:String,
    val phoneno:String,
    val name:String
)
