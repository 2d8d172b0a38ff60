/*
 * Holds a choiceid with its questionid, plus an id and the user's id and name.
 */
package com.zaldato.portal.network.request

class VoteRequest(
    val id: String,

    val userid: String,

    val username: String,

    val questionid: String,

    val choiceid: String
)
