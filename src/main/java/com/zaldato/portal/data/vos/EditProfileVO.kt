/*
 * Bundles profile-edit fields, including both passwords and a security answer, as strings in one
 * object.
 */
package com.zaldato.portal.data.vos

class EditProfileVO(val userId:String, val oldPassword:String, val newPassword:String, val email:String, val phone:String, val portrait:String, val userName:String, val securityQuestion:String, val securityAnswer:String, val name:String)
