/*
 * Holds a sender's name, email, contact number and feedback text.
 */
package com.zaldato.portal.network.request

class FeedbackRequest(
    val name: String,

    val email: String,

    val contactNo: String,

    val feedback: String
)
