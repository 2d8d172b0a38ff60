/*
 * Holds one holiday's numbers, days and month_name, all kept as strings.
 */
package com.zaldato.portal.data.vos

data class PublicHolidayVO(val numbers : String,val days : String,val month_name : String){
}
