/*
 * Stand-in for Realm's RealmResults (io.realm:realm-android): the rows a query found, as a list,
 * with the one member the app calls.
 */
package io.realm

class RealmResults<E : RealmObject>(rows: List<E>) : ArrayList<E>(rows) {

    fun where() = RealmQuery<E>(toList())
}
