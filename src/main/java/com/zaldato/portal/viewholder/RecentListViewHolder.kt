/*
 * Binds one recently viewed item to a list row and opens it on tap. bindData copies the
 * RecentRealm into a RecentVO, loads a type icon and picks each text field in the language given
 * by LANGUAGE, falling back to the other language when the preferred one is empty. The click
 * listeners are attached once in init and read the fields stored by the latest bindData, so a
 * recycled row always acts on its current item. A row tap routes on the item's type string to a
 * detail web view, a PDF chooser or CoronavirusDiseaseActivity, then notifies the HomeFragment. A
 * tap on the clear icon asks the fragment to delete the item instead.
 */
package com.zaldato.portal.viewholder

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.CoronavirusDiseaseActivity
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.RecentVO
import com.zaldato.portal.fragment.HomeFragment
import com.zaldato.portal.utils.CONTENT
import com.zaldato.portal.utils.LANGUAGE

/**
 * mDelegate receives both the delete and the open callbacks, keyed by adapterPosition.
 */
class RecentListViewHolder(val view: View, val path:String, val mDelegate:HomeFragment): BaseViewHolder<RecentRealm>(view) {


    /**
     * data and recentVO are lateinit, so bindData must run before either click listener fires, or
     * the access throws.
     */
    private lateinit var data: RecentRealm
    private lateinit var recentVO:RecentVO
    /**
     * These five fields start empty and hold the language-resolved values from the last bindData;
     * the click branches read them instead of re-resolving.
     */
    private var content:String = ""
    private var dept_title:String = ""
    private var downloadLink: String = ""
    private var image:String = ""
    private var location:String = ""

    init {
        // Passes the row's current position and item, so the fragment can remove the matching
        // entry.
        itemView.findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            mDelegate.onTapDeleteRecentItem(adapterPosition, data)
        }

        itemView.setOnClickListener {
            // Matching is by exact type string; a type not listed here opens nothing but still
            // reaches onTapRecentItem below.
            when (recentVO.Type) {
                "Latest News" -> {

                    // CONTENT is shared, and every bindData overwrites it, so it may hold another
                    // row's content by now; it is reset to this row's content before the detail
                    // screen opens.
                    CONTENT = content
                    // The title comes from tv_title, which bindData already filled in the chosen
                    // language.
                    itemView.context.startActivity(
                        DetailWebViewActivity.newIntent(
                            itemView.context,
                            this.itemView.context.getString(R.string.latest_news),
                            view.findViewById<TextView>(R.id.tv_title).text.toString(),
                            image,
                            "",
                            data.date, dept_title,
                            location,
                            data.shareLink, ""
                        )
                    )
                }
                "Jobs & Vacancies" -> {


                    // For this type the image field carries the link; any URL containing ".pdf",
                    // even in a query such as "x.pdf?v=1", goes to the PDF chooser.
                    if(image.contains(".pdf"))
                    {
                        val pdfIntent = Intent(Intent.ACTION_VIEW)
                        pdfIntent.setDataAndType(Uri.parse(image), "application/pdf")
                        // A chooser lets the user pick any installed app that can show
                        // application/pdf.
                        val intent = Intent.createChooser(pdfIntent, "Open Report")

                        itemView.context.startActivity(intent)
                    }else{
                        // Non-PDF links open in CoronavirusDiseaseActivity with a "Home | Jobs &
                        // Vacancies" style heading.
                        itemView.context.startActivity(
                            CoronavirusDiseaseActivity.newIntent(itemView.context,
                                itemView.context.getString(R.string.home) + " | " + itemView.context.getString(
                                    R.string.jobs_and_vacancies
                                ),
                                itemView.context.getString(R.string.jobs_and_vacancies),
                                image
                            )
                        )
                    }

                }
                "Tenders" -> {
                    // Same PDF-or-page split as Jobs & Vacancies, with the Tenders strings.
                    if(image.contains(".pdf"))
                    {
                        val pdfIntent = Intent(Intent.ACTION_VIEW)
                        pdfIntent.setDataAndType(Uri.parse(image), "application/pdf")
                        val intent = Intent.createChooser(pdfIntent, "Open Report")
                        itemView.context.startActivity(intent)
                    }else{
                        itemView.context.startActivity(
                            CoronavirusDiseaseActivity.newIntent(itemView.context,
                                itemView.context.getString(R.string.home) + " | " + itemView.context.getString(
                                    R.string.tenders
                                ),
                                itemView.context.getString(R.string.tenders),
                                image
                            )
                        )
                    }

                }
                "Announcements" -> {
                    // Logs this row's position and content before the shared CONTENT is
                    // overwritten.
                    Log.d("test_data", "content $adapterPosition = $content")
                    CONTENT = content

                    itemView.context.startActivity(
                        DetailWebViewActivity.newIntent(
                            itemView.context,
                            this.itemView.context.getString(R.string.announcements),
                            view.findViewById<TextView>(R.id.tv_title).text.toString(),
                            image,
                            "",
                            data.date, dept_title,
                            location,
                            data.shareLink, ""
                        )
                    )
                }
                "Forms" -> {

                    Log.d("test_data", "form = $downloadLink")
                    Log.d("test_data", "data = ${data.engDownloadLink}")
                    Log.d("test_data", "vo = ${recentVO.EngDownloadLink}")

                    // Forms and Documents use downloadLink, not image, as the PDF source.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(downloadLink), "application/pdf")
                    val Ints = Intent.createChooser(intent, "Open Report")

                    itemView.context.startActivity(Ints)
                }
                "Documents" -> {

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(downloadLink), "application/pdf")
                    val Ints = Intent.createChooser(intent, "Open Report")

                    itemView.context.startActivity(Ints)

                }
                "Services" -> {

                    // Services sends data.engContent in the image slot whatever the language, and
                    // passes no location.
                    CONTENT = content
                    itemView.context.startActivity(
                        DetailWebViewActivity.newIntent(
                            itemView.context,
                            this.itemView.context.getString(R.string.services),
                            view.findViewById<TextView>(R.id.tv_title).text.toString(),
                            data.engContent,
                            "",
                            data.date, dept_title, "",
                            data.shareLink, ""
                        )
                    )
                }
            }
            // Runs after every branch, including types that matched none, so the fragment learns
            // of each tap.
            mDelegate.onTapRecentItem(adapterPosition, data,recentVO)
        }
    }

    /**
     * Called on each (re)bind; it replaces every value the click listeners rely on.
     */
    override fun bindData(data: RecentRealm) {
        this.data = data
        Log.d("test_data", "data eng = ${data.engDownloadLink}")
        Log.d("test_data", "data = mm = ${data.mmDownloadLink}")

        // recentVO mirrors the realm fields one to one; its Type drives the click routing and it
        // is handed to onTapRecentItem.
        recentVO =  RecentVO(
            data.id,
            data.type,
            data.engTitle,
            data.mmTitle,
            data.engDepartmentName,
            data.mmDepartmentName,
            data.engContent,
            data.mmContent,
            data.date,
            data.engImage,
            data.mmImage,
            data.engDownloadLink,
            data.mmDownloadLink,
            data.engLocation,
            data.mmLocation,
            data.shareLink
        )

        Log.d("test_data", "vo eng = ${recentVO.EngDownloadLink}")
        Log.d("test_data", "vo mm = ${recentVO.MmDownloadLink}")

        // The clear icon is reloaded on each bind.
        Glide.with(itemView.context).load(R.drawable.close).into(view.findViewById<ImageView>(R.id.iv_clear))

        // Only these seven type strings load an icon; for any other, no load is made here, so
        // iv_type keeps whatever it last showed.
        when(data.type){
            "Jobs & Vacancies" -> {
                Glide.with(itemView.context).load(R.drawable.job_vacancy).into(view.findViewById<ImageView>(R.id.iv_type))
            }
            "Announcements" -> {
                Glide.with(itemView.context).load(R.drawable.announcement).into(view.findViewById<ImageView>(R.id.iv_type))
            }
            "Tenders" -> {
                Glide.with(itemView.context).load(R.drawable.tender).into(view.findViewById<ImageView>(R.id.iv_type))
            }
            "Latest News" -> {
                Glide.with(itemView.context).load(R.drawable.news).into(view.findViewById<ImageView>(R.id.iv_type))
            }
            "Services" -> {
                Glide.with(itemView.context).load(R.drawable.service).into(view.findViewById<ImageView>(R.id.iv_type))
            }
            "Documents" -> {
                Glide.with(itemView.context).load(R.drawable.document).into(view.findViewById<ImageView>(R.id.iv_type))
            }
            "Forms" -> {
                Glide.with(itemView.context).load(R.drawable.form).into(view.findViewById<ImageView>(R.id.iv_type))
            }
        }

       // Only the exact value "en" takes the English-first branch; any other value uses the
       // mm-first branch.
       if(LANGUAGE == "en")
       {
           view.findViewById<TextView>(R.id.tv_type).text = data.type
           // For example, with engTitle "" and mmTitle "X", the title shows "X".
           view.findViewById<TextView>(R.id.tv_title).text = if (data.engTitle.isNotEmpty()) data.engTitle else data.mmTitle
           view.findViewById<TextView>(R.id.tv_type).text = data.type

           content = if(data.engContent.isNotEmpty()){
               data.engContent
           }else{
               data.mmContent
           }

           // Setting CONTENT on bind means it always holds the content of the last row bound, not
           // of the visible or tapped one.
           CONTENT = content
           dept_title = if(data.engDepartmentName.isNotEmpty()) data.engDepartmentName else data.mmDepartmentName
           // The download link falls back the same way; Forms and Documents open this resolved
           // value.
           downloadLink = if(data.engDownloadLink.isNotEmpty()) data.engDownloadLink else data.mmDownloadLink
           image = if(data.engImage.isNotEmpty()){
               data.engImage
           }else{
               data.mmImage
           }

           // Location has no fallback: an empty engLocation stays empty even when mmLocation is
           // set.
           location = data.engLocation


       }else{

           view.findViewById<TextView>(R.id.tv_type).text = data.type
           view.findViewById<TextView>(R.id.tv_title).text = if (data.mmTitle.isNotEmpty()) data.mmTitle else data.engTitle

           // Same rule mirrored: mm content first, English only when the mm text is empty.
           content = if(data.mmContent.isNotEmpty()){data.mmContent}else{data.engContent}
           CONTENT = content

           dept_title = if(data.mmDepartmentName.isNotEmpty()) data.mmDepartmentName else data.engDepartmentName

           downloadLink = if(data.mmDownloadLink.isNotEmpty()) data.mmDownloadLink else data.engDownloadLink
           image = if(data.mmImage.isNotEmpty()){
               data.mmImage
           }else{
               data.engImage
           }

           // As in the English branch, location takes the mm value with no fallback.
           location = data.mmLocation

       }
        // Logs the resolved content with the position at bind time.
        Log.d("test-data", "content view at $adapterPosition = $content")

    }


}
