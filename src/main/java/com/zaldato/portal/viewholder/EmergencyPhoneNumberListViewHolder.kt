/*
 * Binds one SeeMoreVO to a list row showing a name and up to ten tappable phone-number slots,
 * where each slot is a TextView tv_phone_N paired with an ImageView iv_phone_N. bindData chooses
 * the English or Myanmar name and number string from the global LANGUAGE, splits the number string
 * into a list and passes it to loadLayout. loadLayout writes slot texts in order, shows slots 2 up
 * to the list size and hides the rest. bindData also stores the comma-split English numbers in
 * engPhone, the only state shared with the click listeners set up in init. A tap on slot N reads
 * engPhone at that moment and opens the dialer with entry N-1, so bindData must run before any tap
 * can succeed.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.SeeMoreVO
import com.zaldato.portal.utils.LANGUAGE

/**
 * A holder may be bound again with different data, so every bind has to reset all ten slots.
 * loadLayout does this by setting each slot's visibility explicitly instead of relying on what the
 * previous bind left behind.
 */
class EmergencyPhoneNumberListViewHolder(val view: View) : BaseViewHolder<SeeMoreVO> (view){

    /**
     * These are the numbers actually dialed, taken from the English string split on commas in both
     * language modes. Because the field is lateinit, reading it before the first bindData throws
     * UninitializedPropertyAccessException. It is replaced on each bind, so the listeners always
     * see the numbers of the row most recently bound.
     */
    private lateinit var engPhone: List<String>

    /**
     * Listeners are attached once per holder in init, not in bindData, so rebinding a recycled
     * holder never stacks extra listeners. Slots 1 to 10 map to engPhone[0] through engPhone[9].
     */
    init {
        // Dialing always uses the English-digit numbers, whatever language is shown
        view.findViewById<TextView>(R.id.tv_phone_1).setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user, and the tel: scheme is what lets the dialer accept it. Entries are used
            // exactly as split, with no trimming, so a space after a comma stays part of the
            // number.
            val uri = Uri.parse("tel:" + engPhone[0])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        // The remaining listeners repeat the first one and differ only in the slot id and the
        // engPhone index, which is always one less than the slot number.
        view.findViewById<TextView>(R.id.tv_phone_2).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[1])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_3).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[2])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_4).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[3])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_5).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[4])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_6).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[5])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_7).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[6])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_8).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[7])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_9).setOnClickListener {
            val uri = Uri.parse("tel:" + engPhone[8])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
        view.findViewById<TextView>(R.id.tv_phone_10).setOnClickListener {
            // Slot 10 is VISIBLE only after a bind with more than nine entries, and a GONE view
            // receives no taps. In English mode this index therefore exists whenever the slot can
            // be tapped. In Myanmar mode visibility follows the Myanmar list while this index
            // reads the English one, so the two lists have to line up by position.
            val uri = Uri.parse("tel:" + engPhone[9])
            val intent = Intent(Intent.ACTION_DIAL, uri)
            itemView.context.startActivity(intent)
        }
    }

    /**
     * Takes the already-split numbers and sets up all ten slots in one pass. Slot 1's text is
     * always written, slots 2..n are made VISIBLE with their text, and slots n+1..10 are set GONE,
     * where n is the list size capped at ten. Slot 1's visibility is never changed here. Order
     * inside a branch has no effect, because each line touches a different view or property.
     */
    private fun loadLayout(phone_no: List<String>) {
        // More than nine entries fill all ten slots, and anything past the tenth entry is not
        // shown. Example: twelve numbers show entries 0 to 9 and drop the last two.
        if(phone_no.size > 9){
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            // Slot N shows index N-1, the same index its click listener reads from engPhone.
            view.findViewById<TextView>(R.id.tv_phone_10).text = phone_no[9]
            view.findViewById<TextView>(R.id.tv_phone_9).text = phone_no[8]
            view.findViewById<TextView>(R.id.tv_phone_8).text = phone_no[7]
            view.findViewById<TextView>(R.id.tv_phone_7).text = phone_no[6]
            view.findViewById<TextView>(R.id.tv_phone_6).text = phone_no[5]
            view.findViewById<TextView>(R.id.tv_phone_5).text = phone_no[4]
            view.findViewById<TextView>(R.id.tv_phone_4).text = phone_no[3]
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
        }
        else if(phone_no.size == 9){
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_9).text = phone_no[8]
            view.findViewById<TextView>(R.id.tv_phone_8).text = phone_no[7]
            view.findViewById<TextView>(R.id.tv_phone_7).text = phone_no[6]
            view.findViewById<TextView>(R.id.tv_phone_6).text = phone_no[5]
            view.findViewById<TextView>(R.id.tv_phone_5).text = phone_no[4]
            view.findViewById<TextView>(R.id.tv_phone_4).text = phone_no[3]
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            // Hiding has to be explicit. Without these two lines, slot 10 would keep the text and
            // visibility left by an earlier ten-entry row.
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
        }
        else if(phone_no.size == 8){
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_8).text = phone_no[7]
            view.findViewById<TextView>(R.id.tv_phone_7).text = phone_no[6]
            view.findViewById<TextView>(R.id.tv_phone_6).text = phone_no[5]
            view.findViewById<TextView>(R.id.tv_phone_5).text = phone_no[4]
            view.findViewById<TextView>(R.id.tv_phone_4).text = phone_no[3]
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
        }
        else if(phone_no.size == 7){
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_7).text = phone_no[6]
            view.findViewById<TextView>(R.id.tv_phone_6).text = phone_no[5]
            view.findViewById<TextView>(R.id.tv_phone_5).text = phone_no[4]
            view.findViewById<TextView>(R.id.tv_phone_4).text = phone_no[3]
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.GONE
        }
        else if(phone_no.size == 6){
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_6).text = phone_no[5]
            view.findViewById<TextView>(R.id.tv_phone_5).text = phone_no[4]
            view.findViewById<TextView>(R.id.tv_phone_4).text = phone_no[3]
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.GONE
        }
        else if(phone_no.size == 5){
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            // Text and image views are set in a different order here. This has no effect, because
            // each call changes an independent view.
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_5).text = phone_no[4]
            view.findViewById<TextView>(R.id.tv_phone_4).text = phone_no[3]
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.GONE
        }
        else if(phone_no.size == 4){
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_4).text = phone_no[3]
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.GONE
        }
        else if(phone_no.size == 3){
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_3).text = phone_no[2]
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.GONE
        }
        else if(phone_no.size == 2){
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_phone_2).text = phone_no[1]
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.GONE
        }
        else if(phone_no.size == 1){
            view.findViewById<TextView>(R.id.tv_phone_10).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_10).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_9).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_9).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_8).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_8).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_7).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_7).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_5).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_5).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_6).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_4).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_3).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_phone_2).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_6).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_4).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_3).visibility = View.GONE
            view.findViewById<ImageView>(R.id.iv_phone_2).visibility = View.GONE
            // Slot 1's text is the only one written in this case, and its listener dials
            // engPhone[0].
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
        }

    }

    /**
     * Called each time a row is bound. LANGUAGE is read on every call, so a language switch only
     * appears after rows are bound again. Both branches set engPhone from the English string
     * before loadLayout runs, keeping the dialed numbers in step with the row being shown.
     */
    override fun bindData(data: SeeMoreVO) {

        // Only the exact value "en" selects English. Any other value takes the Myanmar branch.
        if(LANGUAGE == "en"){
            view.findViewById<TextView>(R.id.tv_name).text = data.engContent
            // Example: engPhoneNo "111,222" gives ["111", "222"], so slot 1 dials 111 and slot 2
            // dials 222.
            engPhone = data.engPhoneNo.split(",")
            // The string is split again into a separate list for display. It has the same content
            // as engPhone in this branch, so shown and dialed numbers match slot for slot.
            val phone_no = data.engPhoneNo.split(",")
            // Kotlin's split always returns at least one element, so index 0 exists even for a
            // string with no commas.
            Log.d("test_data", "phone "+  phone_no[0])
            // loadLayout writes slot 1 as well, using the same value, so the text ends up
            // identical either way.
            view.findViewById<TextView>(R.id.tv_phone_1).text = phone_no[0]
            loadLayout(phone_no)
        }
        else{
            // Myanmar mode shows the Myanmar name and Myanmar-written numbers but still dials the
            // English numbers.
            view.findViewById<TextView>(R.id.tv_name).text = data.mmContent
            // engPhone is set here too, so the listeners have dialable numbers whichever language
            // is displayed.
            engPhone = data.engPhoneNo.split(",")
            // The Myanmar string uses its own separator character instead of a comma. Both strings
            // must therefore list the numbers in the same order and count for slot N to dial the
            // number it shows. Example: three Myanmar entries show slots 1 to 3, and tapping slot
            // 3 dials engPhone[2].
            val phone_no = data.myanmarPhoneNo.split("\u104a")
            Log.d("test_data", "phone "+  phone_no[0])
            // In this branch, slot 1's text is written only by loadLayout, which always sets it
            // from index 0 of the Myanmar list.
            loadLayout(phone_no)
        }

    }

}
