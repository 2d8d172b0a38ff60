/*
 * tableMyanData and tableEngData each hold a list of ministry website groups.
 */
package com.zaldato.portal.data.vos

data class WebsiteVO (
    val  tableMyanData : List<WebsiteDataVO>,
    val  tableEngData : List<WebsiteDataVO>
)
