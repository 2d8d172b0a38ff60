/*
 * Describes one gallery app entry: Myanmar and English text, images, ratings, and store and share
 * links.
 */
package com.zaldato.portal.data.vos

/**
 * This is a plain class, not a data class, so equality is by reference and no copy is generated.
 */
class MobileAppGalleryVO(
    val id_ : Int,
    val mynamrTitle : String,
    val engTitle : String,
    val myanmarContent : String,
    val engContent : String,
    val displaydate : String,
    val myanmarDepartmentTitle: String,
    val engDepartmentTitle: String,
    val myanamrImageUrl: String,
    val engImageUrl: String,
    val shareLink : String,
    val rating : Float,
    val userRating : Float,
    val ratingAction : String,
    val playStoreLink : String,
    val appStoreLink  : String,
    val huaweiLink : String,
    val otherLink : String,
    val classNameString : String,
    val pKString: String
)
