/*
 * Stand-in for Realm's RealmQuery (io.realm:realm-android): only the members the app calls. Each
 * step filters, sorts or cuts the rows taken from the store, reading the named fields of the
 * stored objects.
 */
package io.realm

class RealmQuery<E : RealmObject>(private var rows: List<E>) {

    fun equalTo(fieldName: String, value: String?) = filter(fieldName, value)

    fun equalTo(fieldName: String, value: Int?) = filter(fieldName, value)

    fun sort(fieldName: String, sortOrder: Sort): RealmQuery<E> {
        val order = compareBy<E> { read(it, fieldName) as Comparable<*>? }
        rows = rows.sortedWith(if (sortOrder == Sort.DESCENDING) order.reversed() else order)
        return this
    }

    fun limit(limit: Long): RealmQuery<E> {
        rows = rows.take(limit.toInt())
        return this
    }

    /** The largest value of a number field, or null when there are no rows. */
    fun max(fieldName: String): Number? = rows.map { read(it, fieldName) as Number }.maxByOrNull { it.toDouble() }

    fun findAll() = RealmResults(rows)

    fun findFirst(): E? = rows.firstOrNull()

    private fun filter(fieldName: String, value: Any?): RealmQuery<E> {
        rows = rows.filter { read(it, fieldName) == value }
        return this
    }

    private fun read(row: E, fieldName: String): Any? =
        row.javaClass.getDeclaredField(fieldName).apply { isAccessible = true }.get(row)
}
