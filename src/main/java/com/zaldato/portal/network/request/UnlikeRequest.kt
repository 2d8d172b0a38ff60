/*
 * Has the same fields as LikeRequest: the user, the message, its parent message and the touserid.
 */
package com.zaldato.portal.network.request

class UnlikeRequest(
    val userid: String,

    val username: String,

    val messageid: String,

    val parentmessageid: String,

    val touserid: String
)
