/*
 * Stand-in for Realm's Kotlin extensions (io.realm.kotlin): only the member the app calls.
 */
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

inline fun <reified T : RealmObject> Realm.where(): RealmQuery<T> = where(T::class.java)
