/*
 * Shows one HTML article, chosen by the from argument, in a WebView while a loading dialog blocks
 * the screen. init reads from, setUpLoadingDialog builds and shows the dialog, and checkNetwork
 * picks one of six presenter fetches or dismisses the dialog. HistoryListResponse then builds an
 * HTML page from the returned HistoryVO and loads it into wv_history. The dialog can only be
 * closed through hideLoading, so hideLoading must not run before setUpLoadingDialog has set
 * loadingDialog.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zaldato.portal.R
import com.zaldato.portal.data.vos.HistoryVO
import com.zaldato.portal.mvp.presenter.HistoryListPresenterImpl
import com.zaldato.portal.mvp.view.HistoryListView
import com.zaldato.portal.network.response.HistoryListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.fragment_history_list.*

class HistoryListFragment : BaseFragment(), HistoryListView {
    private lateinit var mPresenter: HistoryListPresenterImpl
    // Set and shown in setUpLoadingDialog and dismissed only by hideLoading. Calling hideLoading
    // before it is set throws UninitializedPropertyAccessException.
    private lateinit var loadingDialog: DialogPlus
    private lateinit var from: String
    // Holds the last page built by loadData.
    private lateinit var webData: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is discarded; only the inflated layout is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        val view=inflater.inflate(R.layout.fragment_history_list, container, false)
        // The presenter must exist before the next line calls it.
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    private fun setUpPresenter() {
        mPresenter = HistoryListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        from = arguments!!.getString(FROM,"")
    }

    override fun setUpLoadingDialog() {
        // The 250 left and right margins narrow the dialog, and because it is not cancelable, back
        // presses and outside taps do not close it.
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER).setMargin(250,
                0,
                250,
                0)
            .setContentBackgroundResource(R.drawable.dialog_background)
            .setCancelable(false)
            .create()
        loadingDialog.show()
    }

    override fun checkNetwork() {
        val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            // from is compared with localized string resources, so callers must pass the same
            // getString value. Any other value, or no connection, starts no fetch and dismisses
            // the loading dialog.
            if (from == getString(R.string.history)) {
                mPresenter.fetchHistoryList()
            } else if (from == getString(R.string.national_symbols)) {
                mPresenter.fetchNationalList()
            }
            else if (from == getString(R.string.geography)) {
                mPresenter.fetchGeographyList()
            }
            else if (from == getString(R.string.people)) {
                mPresenter.fetchPeopleList()
            }
            else if (from == getString(R.string.culture_and_heritage)) {
                mPresenter.fetchCultureList()
            }
            else if (from == getString(R.string.festivals)) {
                mPresenter.fetchFestivalList()
            }
            else {
                hideLoading()
            }
        } else {
            hideLoading()
        }
    }

    override fun listener() {
    }

    // Left empty because setUpLoadingDialog already shows the dialog.
    override fun showLoading() {
    }

    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    // Every fetch method's result is shown through this callback; only its history field is read.
    override fun HistoryListResponse(historyResponse: HistoryListResponse) {
        loadData(historyResponse.history)
    }

    private fun loadData(history: HistoryVO){
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        wv_history.settings.javaScriptCanOpenWindowsAutomatically = true
        wv_history.settings.cacheMode = WebSettings.LOAD_DEFAULT
        wv_history.webViewClient = WebViewClient()


        // Any LANGUAGE value other than "en" selects myanmarContent.
        if (LANGUAGE == "en"){
            // The CSS stretches every image to the full width with proportional height. For
            // example, imageUrl "a.png" yields an img tag with src "a.png" followed by the
            // content, inserted unescaped so that its own markup renders.
            webData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style>" +
                    "<body><br>" +
                    "<img src=\"" + history.imageUrl + "\"/>" +
                    "<br>" +
                    history.engContent +
                    "</body></html>"
        }else{
            webData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style>" +
                    "<body><br>" +
                    "<img src=\"" + history.imageUrl + "\"/>" +
                    "<br>" +
                    history.myanmarContent +
                    "</body></html>"
        }

        // With a null base URL, relative links in the content have no base to resolve against. The
        // page is decoded as UTF-8.
        wv_history.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null)
    }

    override fun showErrorMessage(message: String) {
        // Only writes to the log; nothing on screen changes and the dialog stays open.
        Log.d("test_data", "onErr = $message")
    }


    companion object {
        private const val FROM = "from"
        /**
         * The from value must equal one of the localized strings checked in checkNetwork; any
         * other value leads to no fetch.
         */
        fun newFragment(from: String): Fragment {
            val fragment = HistoryListFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

}
