/*
 * Holds one comment's id, author name, profile number, timestamp text, body, and like, unlike and
 * reply counts.
 */
package com.zaldato.portal.data.vos

data class CommentVO
    (
    val id: Int,
    val user_name: String,
    val user_profile: Int,
    val date_time: String,
    val body: String,
    val like_count: Int,
    val unlike_count: Int,
    val reply_count: Int
)
