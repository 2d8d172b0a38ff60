/*
 * Stand-in for Realm's RealmObject (io.realm:realm-android), the base of stored model classes:
 * only the member the app calls.
 */
package io.realm

abstract class RealmObject {

    fun deleteFromRealm() {
        Realm.defaultInstance.objects.remove(this)
    }
}
