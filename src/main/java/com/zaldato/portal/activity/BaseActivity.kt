/*
 * Base of the app's activities: an AppCompatActivity that each screen extends.
 */
package com.zaldato.portal.activity

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
