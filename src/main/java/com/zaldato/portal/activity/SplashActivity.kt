/*
 * Shows a fullscreen splash screen and creates a presenter bound to it as its view. A background
 * thread waits a fixed time, then opens AboutUsActivity and finishes. onDestroy interrupts that
 * thread so the wait ends early. The SplashView callbacks either open LoginActivity or do nothing.
 */
package com.zaldato.portal.activity

import android.os.Bundle
import android.view.View
import com.zaldato.portal.R
import com.zaldato.portal.mvp.presenter.SplashPresenterImpl
import com.zaldato.portal.mvp.view.SplashView

class SplashActivity : BaseActivity(), SplashView{

    private lateinit var mPresenter: SplashPresenterImpl

    /**
     * Kept so that onDestroy can interrupt the wait; it is null before onCreate and after
     * onDestroy.
     */
    private var mBackground: Thread? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fullscreen flag on the decor view hides the status bar before the layout is set.
        val view = window.decorView
        @Suppress("DEPRECATION")
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        setContentView(R.layout.activity_splash)

        setUpPresenter()

        // Waits 10000 ms (10 s) off the main thread. The finally block moves on to AboutUsActivity
        // unless the activity has been destroyed.
        val background = Thread{
            try {
                Thread.sleep(10000)
            }catch (e:InterruptedException){
                e.printStackTrace()
            }finally {
                if (!isDestroyed) {
                    startActivity(AboutUsActivity.newIntent(this))
                    finish()
                }
            }
        }
        background.start()
        mBackground = background
    }

    override fun onDestroy() {
        // The interrupt cuts the sleep short; isDestroyed already reports true during onDestroy,
        // so the finally block skips the launch.
        mBackground?.interrupt()
        mBackground = null
        super.onDestroy()
    }

    private fun setUpPresenter(){
        mPresenter = SplashPresenterImpl()
        mPresenter.initPresenter(this)
    }


    /**
     * Passes the check to the presenter, which decides which view callback follows.
     */
    override fun checkLogin() {
        mPresenter.gotoLoginActivity()
    }

    override fun showErrorMessage(message: String) {}

    override fun gotoLoginActivity() {
        startActivity(LoginActivity.newIntent(this))
        finish()
    }

    override fun gotoUserMainActivity() {}
}
