/*
 * Carries a tutorial's title, department, video link and an integer image field.
 */
package com.zaldato.portal.data.vos

data class TutorialVO (
    val title:String,
    val departmentName:String,
    val videoLink:String,
    val image:Int

)
