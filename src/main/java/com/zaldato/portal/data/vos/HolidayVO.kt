/*
 * Holds a holiday's two titles plus its start and end dates, with every value stored as a String.
 */
package com.zaldato.portal.data.vos

data class HolidayVO(
    val mmTitle :String,
    val engTitle :String,
    val startDate :String,
    val endDate :String,
    val startmonthyear :String,
    val endmonthyear :String,
    val startdaymonth :String,
    val enddaymonth :String

)
