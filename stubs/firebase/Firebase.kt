/*
 * Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), the entry object that the
 * analytics extension hangs on.
 */
package com.google.firebase.ktx

object Firebase
