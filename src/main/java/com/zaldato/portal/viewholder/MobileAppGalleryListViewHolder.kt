/*
 * Shows one mobile app gallery item as a list row and sends taps to a detail screen or a store
 * listing. bindData stores the item, picks title, department, body text and image by the global
 * LANGUAGE, and decides which link the second store badge opens. The listeners set up in init read
 * vo, body, imgLink and otherLink, which only bindData assigns, so they rely on bindData running
 * before any tap. A row tap copies item fields into shared top-level variables and then starts
 * DetailWebViewActivity.
 */
package com.zaldato.portal.viewholder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.DetailWebViewActivity
import com.zaldato.portal.data.vos.MobileAppGalleryVO
import com.zaldato.portal.utils.APP_STORE_LINK
import com.zaldato.portal.utils.CLASS_NAME_ID
import com.zaldato.portal.utils.CLASS_PK
import com.zaldato.portal.utils.CONTENT
import com.zaldato.portal.utils.HUAWEI_LINK
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.OTHER_LINK
import com.zaldato.portal.utils.PLAY_STORE_LINK
import com.zaldato.portal.utils.RATING

class MobileAppGalleryListViewHolder(private val view: View) : BaseViewHolder<MobileAppGalleryVO>(view) {

    private lateinit var body: String
    private lateinit var vo: MobileAppGalleryVO
    private var dept: String? =null
    /**
     * Link for the second store badge, chosen in bindData; empty when the item has no such link.
     */
    private var otherLink: String = ""
    /**
     * Image URL handed to the detail screen, picked with the same language preference as the row
     * image.
     */
    private var imgLink: String = ""

    init {

        itemView.setOnClickListener {


            // These are shared top-level variables, not intent extras, so each row tap overwrites
            // what the previous tap stored.
            CLASS_PK = vo.pKString
            CLASS_NAME_ID = vo.classNameString
            CONTENT = body
            RATING = vo.userRating
            PLAY_STORE_LINK = vo.playStoreLink
            APP_STORE_LINK = vo.appStoreLink
            HUAWEI_LINK = vo.huaweiLink
            OTHER_LINK = vo.otherLink

            // Title and department are read back from the bound TextViews, so they carry the
            // language fallback that bindData already applied.
            itemView.context.startActivity(
                DetailWebViewActivity.newIntent(
                    itemView.context, itemView.context.getString(
                        R.string.mobile_app_gallery
                    ), view.findViewById<TextView>(R.id.tv_title).text.toString(),
                    imgLink,
                    "", vo.displaydate, view.findViewById<TextView>(R.id.tv_ministry).text.toString(),
                    "", vo.shareLink,"t "
                )
            )
        }

        // Open the Play Store app; fall back to the web link if it is not available.
        view.findViewById<ImageView>(R.id.iv_play_store).setOnClickListener()
        {

            val appPackageName: String = vo.playStoreLink.split("id=").getOrNull(1) ?: ""
            try {
                itemView.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(if (appPackageName.isNotEmpty()) "market://details?id=$appPackageName" else vo.playStoreLink)
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // When nothing handles the market scheme, the original web link is opened instead.
                itemView.context.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(vo.playStoreLink)
                ))
            }
        }
        view.findViewById<ImageView>(R.id.iv_app_store).setOnClickListener()
        {
            // Opens whatever link bindData stored last; bindData hides this badge when that link
            // is empty.
            itemView.context.startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse(otherLink)
            ))
        }
    }


    override fun bindData(data: MobileAppGalleryVO) {
        vo = data
        view.findViewById<RatingBar>(R.id.rating).rating = data.rating
        // The Play Store badge shows only when its link is non-empty.
        view.findViewById<ImageView>(R.id.iv_play_store).visibility =
            if (data.playStoreLink.isNotEmpty()) View.VISIBLE else View.GONE
        // Priority is Huawei, then other, then App Store: an item with both a Huawei and an App
        // Store link shows the Huawei icon and opens the Huawei link.
        if (data.huaweiLink.isNotEmpty()) {
            view.findViewById<ImageView>(R.id.iv_app_store).visibility =
                View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_app_store)
                .setImageResource(R.drawable.hauwei)
            this.otherLink = data.huaweiLink
        } else if (data.otherLink.isNotEmpty()) {
            view.findViewById<ImageView>(R.id.iv_app_store).visibility =
                View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_app_store)
                .setImageResource(R.drawable.govapp)
            this.otherLink = data.otherLink
        } else if (data.appStoreLink.isNotEmpty()) {
            view.findViewById<ImageView>(R.id.iv_app_store).visibility =
                View.VISIBLE
            view.findViewById<ImageView>(R.id.iv_app_store)
                .setImageResource(R.drawable.app_store)
            this.otherLink = data.appStoreLink
        } else
        {
            // The holder keeps otherLink between bindings, so clearing it stops the last item's
            // link from carrying over.
            view.findViewById<ImageView>(R.id.iv_app_store).visibility =      View.GONE
            this.otherLink = ""
        }
        // "en" prefers English fields with Myanmar as fallback, and any other value does the
        // reverse. Text falls back when a field is empty, but image URLs fall back only when null.
        if (LANGUAGE == "en") {

            body = if (vo.engContent.isNotEmpty()) vo.engContent
                    else vo.myanmarContent
             // CONTENT is written at bind time as well, so until a tap it holds the body of the
             // most recently bound row.
             CONTENT = body
             imgLink =data.engImageUrl ?: data.myanamrImageUrl

            Glide.with(itemView.context)
                .load(data.engImageUrl ?: data.myanamrImageUrl)
                .into(view.findViewById<ImageView>(R.id.iv_image))

            view.findViewById<TextView>(R.id.tv_title).text =
                if (data.engTitle.isNotEmpty()) data.engTitle else data.mynamrTitle

            view.findViewById<TextView>(R.id.tv_ministry).text =
                if (data.engDepartmentTitle.isNotEmpty()) data.engDepartmentTitle else
                    data.myanmarDepartmentTitle
        } else {

            body = if (vo.myanmarContent.isNotEmpty()) vo.myanmarContent
            else vo.engContent
            CONTENT = body
            imgLink = data.myanamrImageUrl ?: data.engImageUrl

            Glide.with(itemView.context)
                .load(data.myanamrImageUrl ?: data.engImageUrl)
                .into(view.findViewById<ImageView>(R.id.iv_image))

            view.findViewById<TextView>(R.id.tv_title).text =
                if (data.mynamrTitle.isNotEmpty()) data.mynamrTitle else data.engTitle

            view.findViewById<TextView>(R.id.tv_ministry).text =
                if (data.myanmarDepartmentTitle.isNotEmpty()) data.myanmarDepartmentTitle else
                    data.engDepartmentTitle
        }
    }
}
