/*
 * Carries one enquiry and its reply as read-only strings, each with three file fields, plus dates
 * and a visibility status.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

/**
 * Not a data class, so equality compares references rather than field values.
 */
class NotificationEnquiryVO(val enquiryId : String,val organizationName : String,val enquiryDescription : String,val file1 : String,val file2 : String,
                                 val file3 : String,val enquiryDate : String,val reply:String,val replyFile1 : String,val replyFile2 : String,val replyFile3 : String,
                                 val replyDate : String,val visibleStatus : String):Serializable{
}
