package com.zaldato.portal.data.vos

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm generates a subclass of each model, so the class must stay open, and every parameter needs
 * a default so Kotlin also emits the no-argument constructor Realm instantiates.
 */
open class RecentRealm(
    @PrimaryKey
    private var id: Int = 1,
    private var type: String = "",
    private var engTitle: String = "",
    private var mmTitle: String = "",
    private var engDepartmentName: String = "",
    private var mmDepartmentName: String = "",
    private var engContent: String = "",
    private var mmContent: String = "",
    private var date: String = "",
    private var engImage: String = "",
    private var mmImage: String = "",
    private var engDownloadLink: String = "",
    private var mmDownloadLink: String = "",
    private var engLocation: String = "",
    private var mmLocation: String = "",
    private var shareLink: String = "",
) : RealmObject() {

    fun getId() = id
    /**
     * id is the primary key and defaults to 1, so unsaved objects all share one key; set a
     * distinct id before inserting. Realm rejects changing the primary key once the object is
     * managed.
     */
    fun setId(id: Int) {
        this.id = id
    }

    fun getType() = type
    fun setType(type: String) {
        this.type = type
    }

    fun getEngTitle() = engTitle
    fun setEngTitle(engTitle: String) {
        this.engTitle = engTitle
    }

    fun getMmTitle() = mmTitle
    fun setMmTitle(mmTitle: String) {
        this.mmTitle = mmTitle
    }

    fun getEngDepartmentName() = engDepartmentName
    fun setEngDepartmentName(engDepartmentName: String) {
        this.engDepartmentName = engDepartmentName
    }

    fun getMmDepartmentName() = mmDepartmentName
    fun setMmDepartmentName(mmDepartmentName: String) {
        this.mmDepartmentName = mmDepartmentName
    }

    fun getEngContent() = engContent
    fun setEngContent(engContent: String) {
        this.engContent = engContent
    }

    fun getMmContent() = mmContent
    fun setMmContent(mmContent: String) {
        this.mmContent = mmContent
    }

    fun getDate() = date
    fun setDate(date: String) {
        this.date = date
    }

    fun getEngImage() = engImage
    fun setEngImage(engImage: String) {
        this.engImage = engImage
    }

    fun getMmImage() = mmImage
    fun setMmImage(mmImage: String) {
        this.mmImage = mmImage
    }

    fun getEngDownloadLink() = engDownloadLink
    fun setEngDownloadLink(engDownloadLink: String) {
        this.engDownloadLink = engDownloadLink
    }

    fun getMmDownloadLink() = mmDownloadLink
    fun setMmDownloadLink(mmDownloadLink: String) {
        this.mmDownloadLink = mmDownloadLink
    }

    fun getEngLocation() = engLocation
    fun setEngLocation(engLocation: String) {
        this.engLocation = engLocation
    }

    fun getMmLocation() = mmLocation
    fun setMmLocation(mmLocation: String) {
        this.mmLocation = mmLocation
    }

    fun getShareLink() = shareLink
    fun setShareLink(shareLink: String) {
        this.shareLink = shareLink
    }
}
