/*
 * Stand-in for Realm's Sort (io.realm:realm-android): the sort orders of RealmQuery.sort.
 */
package io.realm

enum class Sort {
    ASCENDING,
    DESCENDING
}
