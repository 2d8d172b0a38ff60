/*
 * Fills one form row from a FormVO and turns the row's share, download, tap and online-form
 * buttons into intents. The text and links come from the language chosen by the global LANGUAGE.
 * The click listeners are set once in init and read the mutable downloadLink and onlineForm fields
 * at click time. bindData overwrites those fields on each bind, so every handler acts on the most
 * recently bound item. The title and download link fall back to the other language when empty, but
 * the online form does not.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.CoronavirusDiseaseActivity
import com.zaldato.portal.data.vos.FormVO
import com.zaldato.portal.fragment.FormListFragment
import com.zaldato.portal.utils.LANGUAGE

class FormListViewHolder(val view: View, val mDelegate: FormListFragment) :
    BaseViewHolder<FormVO>(
        view
    ) {


    /**
     * Set by bindData and passed to the fragment on a row tap, so a row must be bound before it is
     * tapped.
     */
    private lateinit var vo: FormVO
    /**
     * Empty only when neither language has a download link; bindData then hides the download
     * button.
     */
    private var downloadLink:String = ""
    /**
     * The online-form link for the current language only, with no fallback; when it is empty the
     * online-form button is hidden.
     */
    private var onlineForm:String = ""

    init {

        // Sharing prefers the download link, falls back to the online form, and otherwise shows a
        // toast. For example, downloadLink "" and onlineForm "x" share "x".
        view.findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            if(downloadLink.length>0){
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Forms")
                shareIntent.putExtra(Intent.EXTRA_TEXT, downloadLink)
                ContextCompat.startActivity(
                    view.context,
                    Intent.createChooser(shareIntent, "Share via"),
                    null
                )

            }else{

                if(onlineForm.length>0){
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Forms")
                    shareIntent.putExtra(Intent.EXTRA_TEXT, onlineForm)
                    ContextCompat.startActivity(
                        view.context,
                        Intent.createChooser(shareIntent, "Share via"),
                        null
                    )
                }else {
                    Toast.makeText(
                        itemView.context,
                        itemView.context.getString(R.string.no_data_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // This button is reachable only with a non-empty downloadLink, because bindData hides it
        // otherwise.
        view.findViewById<ImageView>(R.id.btn_download).setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(downloadLink)
            itemView.context.startActivity(i)

        }


        // The fragment is told of the tap first, with adapterPosition and the bound vo; then the
        // link opens with a PDF MIME type through a chooser.
        itemView.setOnClickListener {
            if(downloadLink.length>0){
                mDelegate.onTapItem(adapterPosition, this.vo)

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(downloadLink), "application/pdf")
                val j = Intent.createChooser(intent, "Open Report")
                itemView.context.startActivity(j)


            }else{
                Toast.makeText(
                    itemView.context,
                    itemView.context.getString(R.string.no_data_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }



        // Starts CoronavirusDiseaseActivity with an empty first argument, the forms title and
        // onlineForm. The button is hidden whenever onlineForm is empty.
        itemView.findViewById<TextView>(R.id.btn_online_form).setOnClickListener {

            itemView.context.startActivity(CoronavirusDiseaseActivity.newIntent(itemView.context,
                "",itemView.context.getString(R.string.forms),onlineForm))

        }


    }

    override fun bindData(data: FormVO) {
        this.vo = data

        Glide.with(itemView.context).load(data.imageUrl).into(view.findViewById<ImageView>(R.id.iv_image))

        // Any LANGUAGE value other than "en" takes the Myanmar branch.
        if(LANGUAGE=="en"){
            view.findViewById<TextView>(R.id.tv_title).text=if(data.engTitle.length>0) data.engTitle else data.mynamrTitle
            view.findViewById<TextView>(R.id.tv_reference).text=data.engDepartmentTitle

                // For example, in English mode an empty English link with a Myanmar link of
                // "m.pdf" yields "m.pdf".
                downloadLink= if(data.engDownloadLink.length>0) data.engDownloadLink else data.myanamrDownloadLink

            // There is no fallback here, so an English-mode row that has only a Myanmar online
            // form hides the button.
            onlineForm=data.engOnlineForm
            Log.d("test_data","online ${data.engOnlineForm}")
            if(data.engOnlineForm.length==0) view.findViewById<TextView>(R.id.btn_online_form).visibility=View.GONE else view.findViewById<TextView>(R.id.btn_online_form).visibility=View.VISIBLE

        }
        else{
            view.findViewById<TextView>(R.id.tv_title).text=if(data.mynamrTitle.length>0) data.mynamrTitle else data.engTitle
            view.findViewById<TextView>(R.id.tv_reference).text=data.myanmarDepartmentTitle

            downloadLink= if(data.myanamrDownloadLink.length>0) data.myanamrDownloadLink else data.engDownloadLink
            onlineForm=data.myanmarOnlineForm

            if(data.myanmarOnlineForm=="") view.findViewById<TextView>(R.id.btn_online_form).visibility=View.GONE else view.findViewById<TextView>(R.id.btn_online_form).visibility=View.VISIBLE
        }


        // This runs after either branch has set downloadLink, so the button hides only when both
        // language links are empty.
        if(downloadLink.length==0) view.findViewById<ImageView>(R.id.btn_download).visibility=View.GONE else view.findViewById<ImageView>(R.id.btn_download).visibility=View.VISIBLE

    }


}
