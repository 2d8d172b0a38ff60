/*
 * Shows a travel screen that fills a horizontal destination list, a visa card, four embassy and
 * travel links and an HTML article from a single travel-list response. The activity implements
 * TravelListView, and TravelListPresenterImpl drives it through the view callbacks. A loading
 * dialog hides the scroll view until travelListResponse shows it again. LANGUAGE decides whether
 * the English or the Myanmar fields of each TravelVO are shown. Link taps open
 * CoronavirusDiseaseActivity with a title and a URL taken from the response.
 */
package com.zaldato.portal.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.adapter.TopDestinationListAdapter
import com.zaldato.portal.data.vos.TravelVO
import com.zaldato.portal.mvp.presenter.TravelListPresenterImpl
import com.zaldato.portal.mvp.view.TravelListView
import com.zaldato.portal.network.response.DestinationListResponse
import com.zaldato.portal.network.response.TravelListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import kotlinx.android.synthetic.main.activity_travel_myanmar.*

class TravelMyanmarActivity : BaseActivity(), TravelListView{

    // Toolbar title passed in under the FROM extra; it is read in init.
    private  lateinit var from : String
    private lateinit var mPresenter: TravelListPresenterImpl
    private lateinit var loadingDialog: DialogPlus
    // Assigned an empty list in init and not read elsewhere in this class.
    private lateinit var topDestinationVOList: List<TravelVO>
    private lateinit var destinationvoList: List<TravelVO>
    // A single empty list that init hands to every list slot of all three placeholder TravelVOs.
    private lateinit var aList : ArrayList<String>
    private lateinit var topDestinationListAdapter: TopDestinationListAdapter
    // Placeholders until travelListResponse replaces them with the visa, embassy and travel parts
    // of the response.
    private lateinit var visaList : TravelVO
    private lateinit var embassyList : TravelVO
    private lateinit var travelList : TravelVO

    // Link titles and page HTML, assigned only in loadData, which picks the English or Myanmar
    // version.
    private lateinit var foreign_embassy : String
    private lateinit var myanmar_embassy : String
    private lateinit var hotel_list : String
    private lateinit var tourism : String
    private lateinit var visa_title : String
    private lateinit var webData : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_travel_myanmar)
        // The presenter must exist before mPresenter.onCreate() is called on it.
        setupPresenter()
        mPresenter.onCreate()
        // setUpToolbar reads from, which only init assigns, so init must have run by this point or
        // the lateinit read throws.
        setUpToolbar()
        setUpTopDestinationListAdapter()
    }

    private fun setupPresenter() {
        mPresenter = TravelListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    private fun setUpTopDestinationListAdapter() {
        topDestinationListAdapter = TopDestinationListAdapter(this)
        rv_top_destination_list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_top_destination_list.adapter = topDestinationListAdapter
    }

    override fun showLoading() {
    }

    override fun init() {
        // The launching intent must carry the FROM extra, as newIntent sets it, because the cast
        // to String fails on null.
        from = intent.getStringExtra(FROM) as String
        Log.d("test-data","from $from")
        topDestinationVOList = ArrayList()
        destinationvoList= ArrayList()
        aList = ArrayList()
        visaList = TravelVO("","","","","",aList,aList,aList,aList)
        embassyList = TravelVO("","","","","",aList,aList,aList,aList)
        travelList = TravelVO("","","","","",aList,aList,aList,aList)
    }

    override fun setUpLoadingDialog() {
        // The dialog cannot be cancelled, and the content stays hidden until travelListResponse
        // sets nsv back to VISIBLE.
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        loadingDialog.show()
        nsv.visibility = GONE
    }

    override fun checkNetwork() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo makes this comparison false, so having no network counts as
        // offline.
        val isConnected = activeNetwork?.isConnected == true
        if (isConnected) {
            mPresenter.fetchTravelList()
        } else {
            // When offline, the dialog is dismissed but nsv stays GONE, leaving only the toast.
            hideLoading()
            showErrorMessage(getString(R.string.no_internet_connection))
        }
    }

    override fun listener() {
        iv_toolbar_back.setOnClickListener {
            onBackPressed()
        }
        tv_path.setOnClickListener {
            startActivity(UserMainActivity.newIntent(this, false))
            // finishAffinity finishes this activity and the ones below it in the task, so the new
            // main screen is the only one left.
            finishAffinity()
        }
        cl_visa.setOnClickListener {
            // The visa link is the first entry of the link list that matches LANGUAGE, and each
            // list is null-checked before it is read.
            if(LANGUAGE == "en"){
                if (visaList.eLinkList != null) {
                    startActivity(CoronavirusDiseaseActivity.newIntent(this, "", visa_title, visaList.eLinkList[0]))
                }
            }else if (visaList.mLinkList != null) {
                startActivity(CoronavirusDiseaseActivity.newIntent(this, "", visa_title, visaList.mLinkList[0]))
            }
        }
        tv_foreign_embassies.setOnClickListener {
            // Each of the four embassy and travel links takes a fixed index (0 to 3) of mLinkList
            // for any language, while its title comes from loadData.
            startActivity(CoronavirusDiseaseActivity.newIntent(this, "", foreign_embassy, embassyList.mLinkList[0]))
        }
        tv_myanmar_embassy.setOnClickListener {
            startActivity(CoronavirusDiseaseActivity.newIntent(this, "", myanmar_embassy, embassyList.mLinkList[1]))
        }
        tv_hotel_list.setOnClickListener {
            startActivity(CoronavirusDiseaseActivity.newIntent(this, "", hotel_list, embassyList.mLinkList[2]))
        }
        tv_tourism.setOnClickListener {
            startActivity(CoronavirusDiseaseActivity.newIntent(this, "", tourism, embassyList.mLinkList[3]))
        }

    }

    private fun setUpToolbar(){
        tv_toolbar_title.text = from
        tv_toolbar_title.isSelected = true
    }

    override fun hideLoading() {
        // Requires setUpLoadingDialog to have run first, since loadingDialog is lateinit.
        loadingDialog.dismiss()
    }

    override fun travelListResponse(travelListResponse: TravelListResponse) {
        nsv.visibility = VISIBLE
        // The same destinations list is stored and also handed to the adapter, and loadData then
        // fills the rest of the screen.
        destinationvoList = travelListResponse.destinations
        visaList = travelListResponse.visa
        embassyList = travelListResponse.embassy
        travelList = travelListResponse.travel
        topDestinationListAdapter.setData(travelListResponse.destinations)
        loadData()
    }

    private fun loadData(){

        wv_travel.settings.javaScriptCanOpenWindowsAutomatically = true
        wv_travel.settings.cacheMode = WebSettings.LOAD_DEFAULT
        wv_travel.settings.loadWithOverviewMode = true
        wv_travel.settings.useWideViewPort = true
        // Text is drawn at 250 percent of the normal size.
        wv_travel.settings.textZoom = 250
        wv_travel.webViewClient = WebViewClient()

        // The HTML wrapper makes images scale to the WebView width
        if(LANGUAGE == "en"){
            visa_title = visaList.engTitle
            // The name list must hold at least four entries; index 0 is foreign embassies, 1 the
            // Myanmar embassy, 2 the hotel list and 3 tourism.
            foreign_embassy = embassyList.eNameList.get(0)
            myanmar_embassy = embassyList.eNameList.get(1)
            hotel_list = embassyList.eNameList.get(2)
            tourism = embassyList.eNameList.get(3)
            webData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + travelList.engContent + "</body></html>"
            tv_visa.text = visaList.engTitle
            Glide.with(this).load(R.drawable.visa_evisa).into(iv_visa)
            // engContent is parsed as HTML into styled text for a TextView, not loaded in the
            // WebView.
            tv_visa_body.text = Html.fromHtml(visaList.engContent)
            tv_foreign_embassies.text = embassyList.eNameList.get(0)
            tv_myanmar_embassy.text = embassyList.eNameList.get(1)
            tv_hotel_list.text = embassyList.eNameList.get(2)
            tv_tourism.text = embassyList.eNameList.get(3)
        }else{
            // Myanmar branch: same steps as the English one, using mynamrTitle, myanmarContent and
            // mNameList.
            visa_title = visaList.mynamrTitle
            foreign_embassy = embassyList.mNameList.get(0)
            myanmar_embassy = embassyList.mNameList.get(1)
            hotel_list = embassyList.mNameList.get(2)
            tourism = embassyList.mNameList.get(3)
            webData = "<html><style type=\"text/css\">img { height:auto !important; width:100% !important; border:none; display:block;}</style><body>" + travelList.myanmarContent + "</body></html>"
            tv_visa.text = visaList.mynamrTitle
            Glide.with(this).load(R.drawable.visa_evisa).into(iv_visa)
            tv_visa_body.text = Html.fromHtml(visaList.myanmarContent)
            tv_foreign_embassies.text = embassyList.mNameList.get(0)
            tv_myanmar_embassy.text = embassyList.mNameList.get(1)
            tv_hotel_list.text = embassyList.mNameList.get(2)
            tv_tourism.text = embassyList.mNameList.get(3)
        }
        // With a null base URL, relative links and images in the content have no base to resolve
        // against.
        wv_travel.loadDataWithBaseURL(null, webData, "text/html; charset=utf-8", "UTF-8", null)
    }

    override fun showErrorMessage(message: String) {
        // Every error is both logged and shown as a short toast.
        Log.d("test_data","onErr = $message")
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // Left empty; this screen takes its destinations from travelListResponse.
    override fun destinationListResponse(destinationListResponse: DestinationListResponse) {
    }

    companion object {
        private const val FROM = "from"
        /**
         * Builds the only intent shape that init accepts, with from stored under FROM.
         */
        fun newIntent(context: Context, from: String): Intent {
            var intent = Intent(context, TravelMyanmarActivity::class.java)
            intent.putExtra(FROM, from)
            return intent
        }
    }
}
