/*
 * One weather bulletin (daily or ten-day) with English and Myanmar title and content (HTML).
 */
package com.zaldato.portal.data.vos

import java.io.Serializable

class WeatherVO1(
    val engtitle: String,
    val engcontent: String,
    val myantitle: String,
    val myancontent: String
) : Serializable
