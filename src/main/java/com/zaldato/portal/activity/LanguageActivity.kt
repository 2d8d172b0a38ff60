/*
 * Lets the user pick a language, applies it to the app's resources, then opens the next screen.
 * The "from" extra, read in onCreate, picks that screen, and the next button moves on without
 * changing the locale.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zaldato.portal.R
import java.util.Locale

class LanguageActivity : BaseActivity() {

    private lateinit var from : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        init()
        listener()
    }

    private fun init(){
        // The extra must be set, as newIntent does, because a null value fails this cast and
        // onCreate crashes.
        from = intent.getStringExtra(FROM) as String
    }

    private fun changeLanguage(lan: String) {
        val locale = Locale(lan)
        val config = resources.configuration
        // Setting the default locale as well as the configuration makes later locale-aware
        // formatting follow the chosen language too.
        Locale.setDefault(locale)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    private fun go(){
        if (from == "splash"){
            startActivity(LoginActivity.newIntent(this))
        }else{
            startActivity(UserMainActivity.newIntent(this, false))
            // Closes every activity in this task so that back cannot return here, while the splash
            // branch leaves this screen on the stack.
            finishAffinity()
        }
    }

    private fun listener(){
        findViewById<TextView>(R.id.tv_english).setOnClickListener {
            changeLanguage("en")
            go()
        }
        findViewById<TextView>(R.id.tv_myanmar).setOnClickListener {
            changeLanguage("mm")
            go()
        }

        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            go()
        }
    }

    companion object{
        private const val FROM = "from"

        fun newIntent(context: Context, from: String): Intent{
            val intent = Intent(context, LanguageActivity::class.java)
            intent.putExtra(FROM, from)
            return intent
        }
    }
}
