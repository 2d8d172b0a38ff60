/*
 * Holds an id and a recordsetId with the user's id and name.
 */
package com.zaldato.portal.network.request

class SurveyRequest(
    val id: String,

    val userid: String,

    val username: String,

    val recordsetId: String
)
