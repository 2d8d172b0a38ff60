/*
 * Shows a government directory entry in a list row and dials its phone number when the phone text
 * is tapped. bindData stores the number to dial in phoneNo and fills the name, phone, email and
 * address texts. For each text it prefers the current LANGUAGE's field and falls back to the other
 * language when that field is empty; email has a single field. The phone listener is set once in
 * init and reads phoneNo at click time, so it dials the most recently bound entry.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView

import com.zaldato.portal.R
import com.zaldato.portal.data.vos.GovernmentDirectoryVO
import com.zaldato.portal.utils.LANGUAGE

class GovernmentDirectoryListViewHolder(val view: View) :
    BaseViewHolder<GovernmentDirectoryVO>(view) {


    /**
     * Assigned on every bindData and read by the phone tap listener.
     */
    private lateinit var phoneNo:String

    init {

        itemView.setOnClickListener {

        }


        // ACTION_DIAL opens the dialer with "tel:" plus phoneNo filled in, without placing the
        // call.
        view.findViewById<TextView>(R.id.tv_phone_value).setOnClickListener {
            Log.d("test_data", "phone = $phoneNo")
            val u = Uri.parse("tel:$phoneNo")
            val i = Intent(Intent.ACTION_DIAL,u)
            itemView.context.startActivity(i)
        }
    }

    override fun bindData(data: GovernmentDirectoryVO) {
        // The dialled number is the first comma-separated part of the English phone field, or of the
        // Myanmar phone field when the English one is empty, whatever the language. For example,
        // "0123,0456" dials "0123". split always returns at least one element.
        var phone = (if(data.engPhoneNo.length>0) data.engPhoneNo else data.myanmarPhoneNo).split(",")

     phoneNo = if(phone.size>0) phone.get(0) else data.engPhoneNo

        // Any value other than "en" selects the Myanmar branch.
        if(LANGUAGE=="en"){
            view.findViewById<TextView>(R.id.tv_department_name_value).text=if(data.engName.length>0) data.engName else data.myanmarName
            // The shown text keeps every comma-separated number, while only the first part is
            // dialled.
            view.findViewById<TextView>(R.id.tv_phone_value).text=if(data.engPhoneNo.length>0) data.engPhoneNo else data.myanmarPhoneNo
            view.findViewById<TextView>(R.id.tv_email_value).text=data.email
            view.findViewById<TextView>(R.id.tv_address_value).text=if(data.engAddress.length>0) data.engAddress else data.myanmarAddress
        }
        else{
            view.findViewById<TextView>(R.id.tv_department_name_value).text=if(data.myanmarName.length>0) data.myanmarName else data.engName
            // In this branch the shown phone can be the Myanmar field while the dialled number
            // still comes from the English field whenever that field is non-empty.
            view.findViewById<TextView>(R.id.tv_phone_value).text=if(data.myanmarPhoneNo.length>0) data.myanmarPhoneNo else data.engPhoneNo
            view.findViewById<TextView>(R.id.tv_email_value).text=data.email
            view.findViewById<TextView>(R.id.tv_address_value).text=if(data.myanmarAddress.length>0) data.myanmarAddress else data.engAddress
        }


    }


}
