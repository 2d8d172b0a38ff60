/*
 * Groups lists of departments and websites under one ministry name.
 */
package com.zaldato.portal.data.vos

data class  WebsiteDataVO (
    val Department : List<String>,
    val website : List<String>,
    val ministry : String
)
