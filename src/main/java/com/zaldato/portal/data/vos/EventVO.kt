/*
 * Holds one event's English and Myanmar titles and its date, kept as text.
 */
package com.zaldato.portal.data.vos

class EventVO(
         val engTitle: String
        ,val mmTitle: String
        ,val date: String
)
