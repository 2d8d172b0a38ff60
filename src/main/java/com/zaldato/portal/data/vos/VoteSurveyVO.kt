/*
 * Id and name pair; implementing Serializable lets Java serialization write it.
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

data class VoteSurveyVO(
    val id: Int,
    val name: String
):Serializable
