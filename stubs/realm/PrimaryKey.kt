/*
 * Stand-in for Realm's @PrimaryKey (io.realm:realm-android): marks the field that
 * Realm.createObject sets to the key it is given.
 */
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
