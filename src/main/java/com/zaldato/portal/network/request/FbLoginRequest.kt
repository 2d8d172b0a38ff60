/*
 * Holds account details plus facebookid, deviceid and phoneno, all passed as plain strings.
 */
package com.zaldato.portal.network.request

class FbLoginRequest(
    val password: String,

    val screenname: String,

    val email: String,

    val name: String,

    val jobtitle: String,

    val deviceid: String,

    val phoneno: String,

    val facebookid: String
)
