/*
 * Where the app's servers are. The setting portal.server (system property, else the environment
 * variable PORTAL_SERVER), when given, points every address the app calls at that one server, for
 * runs on a machine that cannot reach the real ones; unset, each address stays as the code has it.
 */
package com.zaldato.portal.utils

fun serverUrl(url: String): String {
    val server = System.getProperty("portal.server") ?: System.getenv("PORTAL_SERVER") ?: return url
    return server.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "")
}
