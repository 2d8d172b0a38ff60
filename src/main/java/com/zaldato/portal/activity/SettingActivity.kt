/*
 * Shows a settings screen whose path label and version text come from the extras that newIntent
 * sets. onCreate reads those extras, hides rows for guest and FB users, marks the current
 * language, fills the toolbar and binds clicks, in that order. Picking a language, from the tabs
 * or the dialog, switches the resource locale, relabels the visible texts and stores the code in
 * shared preferences. It also sets isLanguageChange, which turns back navigation into a restart of
 * UserMainActivity. The global LANGUAGE holds "en" or "my" and is shared with other screens.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.zaldato.portal.R
import com.zaldato.portal.utils.IS_FB_USER
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.SETTING_BACK
import com.zaldato.portal.utils.isGuest
import com.zaldato.portal.utils.isLanguageChange
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_setting.*
import java.util.Locale

@Suppress("NAME_SHADOWING")
class SettingActivity : BaseActivity() {

    /**
     * Null until the first language change, so change() does nothing before that; changeLanguage
     * sets it to a locale-specific context on N and later, or to this activity on older versions.
     */
    private var context: Context? = null
    /**
     * Both lateinit values are set in init(); reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var path: String
    private lateinit var appVersion: String

    companion object {
        private const val PATH = "path"
        private const val APPVERSION = "appVersion"
        /**
         * Both extras are required, because init() reads them with !!.
         */
        fun newIntent(context: Context, path: String, appVersion: String): Intent {
            return Intent(context, SettingActivity::class.java).apply {
                putExtra(PATH, path)
                putExtra(APPVERSION, appVersion)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        // init() must run first, since loadData() reads appVersion and setUpToolbar() reads path.
        init()

        loadData()

        setUpToolbar()

        listener()
    }

    override fun onResume() {
        super.onResume()
        // Only logs; nothing is reloaded on resume.
        Log.d("test_data","onResume")
    }

    private fun init() {
        // Throws NullPointerException if the activity was started without this extra, for example
        // not through newIntent.
        path = intent.getStringExtra(PATH)!!
        appVersion = intent.getStringExtra(APPVERSION)!!
        Log.d("test_data_app_version", appVersion)
    }

    // Re-applies the labels from the context created for the newly chosen locale
    private fun change() {
        context?.let {
            tv_toolbar_title.text = it.resources.getString(R.string.setting)
            tv_notification_title.text = it.resources.getString(R.string.notifications)
            tv_app_notification.text = it.resources.getString(R.string.app_notifications)
            tv_email_notification.text = it.resources.getString(R.string.email_notification)
            tv_language_lbl.text = it.resources.getString(R.string.language)
            tv_change_password.text = it.resources.getString(R.string.change_password)
            tv_change_email.text = it.resources.getString(R.string.change_email)
        }
    }

    private fun setUpToolbar(){

        tv_toolbar_title.text = getString(R.string.setting)
        tv_path.text = path

    }

    private fun loadData(){
        tv_version.text = "Version - $appVersion"
        // Guests lose the password and email-change rows and the email-notification switch; the
        // else branch shows the password and email-change rows again.
        if (isGuest){
            tv_change_password.visibility = View.GONE
            iv_change_password.visibility = View.GONE
            view_change.visibility = View.GONE

            tv_email_notification.visibility = View.GONE
            switch_email_notification.visibility = View.GONE
            view_email_change.visibility = View.GONE
            tv_change_email.visibility = View.GONE
            iv_change_email.visibility = View.GONE
        }else{
            tv_change_password.visibility = View.VISIBLE
            iv_change_password.visibility = View.VISIBLE
            view_change.visibility = View.VISIBLE

            view_email_change.visibility = View.VISIBLE
            tv_change_email.visibility = View.VISIBLE
            iv_change_email.visibility = View.VISIBLE
        }

        // Runs after the guest branch and so overrides it: a non-guest FB user still ends with the
        // password and email-change rows hidden.
        if (IS_FB_USER){
            tv_change_password.visibility = View.GONE
            iv_change_password.visibility = View.GONE
            view_change.visibility = View.GONE

            view_email_change.visibility = View.GONE
            tv_change_email.visibility = View.GONE
            iv_change_email.visibility = View.GONE
        }

        // Any value other than "my", including an empty one, falls back to English, and english()
        // then sets LANGUAGE to "en".
        if (LANGUAGE == "my"){
            myanmar()
        }else{
            english()
        }
    }

    @Suppress("DEPRECATION")
    private fun changeLanguage(lan:String){
        // Set first so that onBackPressed relaunches the main screen; nothing in this class clears
        // it again.
        isLanguageChange = true
        val locale = Locale(lan)
        // On N and later, the shared configuration gets the new locale, a fresh context is built
        // from it to read strings, and the resources that the next screens read are updated. On
        // older versions the activity's own resources are updated in place, so this activity
        // serves as the context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // The locale is set on the configuration taken from resources, and that configuration
            // is what both the new context and updateConfiguration receive.
            val configuration =  resources.configuration
            configuration.setLocale(locale)
            context = this.createConfigurationContext(resources.configuration)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            val config =  resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            context = this
        }

        // change() must follow the context assignment above, because it reads every label through
        // that context.
        change()
        saveLanguage(lan)
    }

    private fun saveLanguage(lan:String){
        // apply() writes in the background; the value stored is the bare code, "en" or "my".
        val getSharePreferences = getSharedPreferences("preference_language_db", Context.MODE_PRIVATE)
        val setEditor = getSharePreferences.edit()
        setEditor.putString("preference_language_data",lan).apply()
    }

    private fun callLanguageDialog() {

        // A new dialog is built on each call, and its listeners are bound to this dialog's own
        // holder view.
        val dialog: DialogPlus  = DialogPlus.newDialog(this)
                .setContentHolder(ViewHolder(R.layout.dialog_language))
                .setContentBackgroundResource(R.drawable.dialog_plus_invite_friend_background)
                .create()
        dialog.holderView.findViewById<TextView>(R.id.tv_english).setOnClickListener {
            // Switches the locale first, then sets the global LANGUAGE to the same code.
            changeLanguage("en")
            LANGUAGE = "en"
            dialog.dismiss()

        }
        dialog.holderView.findViewById<TextView>(R.id.tv_myanmar).setOnClickListener {
            changeLanguage("my")
            LANGUAGE = "my"
            dialog.dismiss()
        }

        dialog.holderView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only changes the tab look (selected background and white text on the Myanmar tab) and
     * LANGUAGE; the locale is switched by changeLanguage.
     */
    private fun myanmar(){
        tv_myanmar_language.setBackgroundResource(R.drawable.selected_language_background)
        tv_english_language.setBackgroundResource(R.drawable.unselected_language_background)

        tv_myanmar_language.setTextColor(resources.getColor(R.color.colorWhite))
        tv_english_language.setTextColor(resources.getColor(R.color.colorPrimary))
        LANGUAGE = "my"
    }

    private fun english(){
        tv_myanmar_language.setBackgroundResource(R.drawable.unselected_language_background)
        tv_english_language.setBackgroundResource(R.drawable.selected_language_background)

        tv_english_language.setTextColor(resources.getColor(R.color.colorWhite))
        tv_myanmar_language.setTextColor(resources.getColor(R.color.colorPrimary))
        LANGUAGE = "en"
    }

    private fun listener(){
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }

        tv_path.setOnClickListener {
            onBackPressed()
        }

        // Highlighting comes first, then the locale switch; the tv_myanmar and tv_english
        // listeners below repeat the same pairs.
        tv_myanmar_language.setOnClickListener {
            myanmar()
            changeLanguage("my")
        }
        tv_english_language.setOnClickListener {
            english()
            changeLanguage("en")
        }

        tv_myanmar.setOnClickListener {
            myanmar()
            changeLanguage("my")
        }
        tv_english.setOnClickListener {
            english()
            changeLanguage("en")
        }

        tv_change_password.setOnClickListener {
            startActivity(ChangePasswordActivity.newIntent(this))
        }

        // Title and description both use the change_email string, and the last two arguments are
        // empty.
        tv_change_email.setOnClickListener {
            val title = getString(R.string.change_email)
            val description = getString(R.string.change_email)
            startActivity(ListActivity.newIntent(this,title,description, "",""))
        }

    }

    override fun onBackPressed() {
        // After any language change, back sets SETTING_BACK, opens UserMainActivity and calls
        // finishAffinity, so no screen built under the old locale stays in the task.
        if (isLanguageChange){
            SETTING_BACK = true
            startActivity(UserMainActivity.newIntent(this,false))
            finishAffinity()
        }else{
            super.onBackPressed()
        }
    }

}
