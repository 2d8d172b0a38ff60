/*
 * Persists one recent item in Realm under its id, holding paired eng and mm versions of its title,
 * department, content, image, download link and location.
 */
package com.zaldato.portal.data.vos

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Defaults on every parameter give Realm the no-argument constructor it requires, and open lets
 * Realm subclass the class.
 */
open class RecentRealm(
    @PrimaryKey
    var id: Int = 1,
    var type: String = "",
    var engTitle: String = "",
    var mmTitle: String = "",
    var engDepartmentName: String = "",
    var mmDepartmentName: String = "",
    var engContent: String = "",
    var mmContent: String = "",
    var date: String = "",
    var engImage: String = "",
    var mmImage: String = "",
    var engDownloadLink: String = "",
    var mmDownloadLink: String = "",
    var engLocation: String = "",
    var mmLocation: String = "",
    var shareLink: String = "",
) : RealmObject()
