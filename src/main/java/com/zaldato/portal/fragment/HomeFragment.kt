/*
 * Runs the portal's home screen as the view half of a presenter pair. It builds a banner carousel,
 * latest-news, announcement and recent-item lists, a currency picker and a grid of shortcut tiles,
 * then fills them from presenter callbacks. Control starts in onCreateView, which creates the
 * presenter, and in onViewCreated, which notifies the presenter and then starts the banner
 * auto-scroll and the picker. init, the adapter setups, listener and checkNetwork are HomeView
 * overrides that this class never calls itself. A Realm opened in init and closed in onDestroy
 * holds recently opened items, and finalErr makes sure a burst of fetch failures produces only one
 * dialog.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldato.portal.R
import com.zaldato.portal.activity.EmergencyPhoneNumberListActivity
import com.zaldato.portal.activity.GovernmentDirectoryListActivity
import com.zaldato.portal.activity.ListActivity
import com.zaldato.portal.adapter.AnnouncementListAdapter
import com.zaldato.portal.adapter.BannerListAdapter
import com.zaldato.portal.adapter.LatestNewsListAdapter
import com.zaldato.portal.adapter.RecentListAdapter
import com.zaldato.portal.data.vos.AnnouncementVO
import com.zaldato.portal.data.vos.NewsVO
import com.zaldato.portal.data.vos.RecentRealm
import com.zaldato.portal.data.vos.RecentVO
import com.zaldato.portal.delegate.LatestNewsListDelegate
import com.zaldato.portal.delegate.RecentListDelegate
import com.zaldato.portal.mvp.presenter.HomePresenterImpl
import com.zaldato.portal.mvp.view.HomeView
import com.zaldato.portal.network.response.AnnouncementListResponse
import com.zaldato.portal.network.response.BannerListResponse
import com.zaldato.portal.network.response.ExchangeListResponse
import com.zaldato.portal.network.response.NewsListResponse
import com.zaldato.portal.network.response.RecentListResponse
import com.zaldato.portal.network.response.VersionResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

/**
 * Acts as the HomeView the presenter drives, and as the tap delegate for both the news adapter and
 * the recent adapter, so item taps come back to onTapItem, onTapRecentItem and
 * onTapDeleteRecentItem here.
 */
class HomeFragment : BaseFragment(),HomeView , LatestNewsListDelegate,RecentListDelegate{

    private lateinit var latestnewsListAdapter : LatestNewsListAdapter

    private lateinit var banerListAdapter : BannerListAdapter

    private lateinit var announcementListAdapter : AnnouncementListAdapter

    private lateinit var recentListAdapter: RecentListAdapter

    /**
     * Built in setUpLoadingDialog. showLoading, newsListResponse and showErrorMessage all use it,
     * so setUpLoadingDialog must run before any of them.
     */
    private lateinit var loadingDialog: DialogPlus

    /**
     * Created in onCreateView, before any lifecycle callback that forwards to it.
     */
    lateinit var mPresenter: HomePresenterImpl

    private var checkAni : Boolean = true

    /**
     * Created empty in init and refilled by exchangeRateResponse. The picker listener reads it, so
     * init must run before the user can turn the picker.
     */
    private lateinit var exchangeVoList : ArrayList<String>

    /**
     * Opened in init and closed in onDestroy. Every recent-item read and write in this class goes
     * through this one instance.
     */
    private lateinit var realm: Realm

    /**
     * Starts empty and is replaced by each banner response. The auto-scroll runnable reads its
     * size on every tick to know where the carousel wraps.
     */
    private var bannerList = listOf<String>()

    /**
     * Latch for showErrorMessage. Once it is true, later error messages are only logged. It goes
     * back to false only when the user presses Connect in the connection dialog.
     */
    private var finalErr : Boolean = false

    /**
     * handler and runnable are set in setUpAnnimation and used again in onDestroy to cancel the
     * pending banner tick.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable


    companion object{
        /**
         * Returns a fresh instance each time; no arguments are attached.
         */
        fun newFragment(): Fragment {
            return HomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is created and notified here, before this method returns the view. Any
        // callback that uses requireView therefore only works once the view has been returned;
        // earlier, requireView throws IllegalStateException.
        val view : View = inflater.inflate(R.layout.fragment_home_2, container, false)
        setUpPresenter()
        mPresenter.onCreateView()

        // Logs an analytics event for the screen, using the values exactly as passed.
        addFirebaseAnalytics(requireContext(), 1, "Home", "Text")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("test_error", "lan in homeFrag = "+ LANGUAGE)
        // Runs after the view exists, so presenter work started here can safely reach the views
        // through requireView.
        mPresenter.onViewCreated()
        // Auto-scroll starts right away. It does nothing visible until bannerListResponse fills
        // bannerList.
        setUpAnnimation()
        setuppicker()
    }

    /**
     * Sets up the exchange-rate wheel. It shows currency codes and writes the rate for the chosen
     * code into tv_pick_value.
     */
    private fun setuppicker(){
        val mCurrencyArray = arrayOf("AUD","BDT","BND","BRL","CAD","CHF","CNY","CZK",
            "DKK","EGP","EUR","GBP","HKD","IDR","ILS","INR","JPY","KES","KHR","KRW",
            "KWD","LAK","LKR","MYR","NOK","NPR","NZD","PHP","PKR","RSD","RUB","SAR",
            "SEK","SGD","THB","USD","VND","ZAR",)
        val mCurrencyName = arrayOf("Australian Dollar","Bangladeshi Taka","Brunei Dollar","Brazilian Real","Canadian Dollar","Swiss Franc","Chinese Yuan","Czech Koruna","Danish Krone","Egyptian Pound","Euro","Pound sterling","Hong Kong Dollar","Indonesian Rupiah"," Israeli New Shekel","Indian Rupee","Japanese Yen","Kenyan Shilling","Cambodian riel","South Korean won","Kuwaiti Dinar","Laotian Kip","Sri Lankan Rupee","Malaysian Ringgit"," Norwegian Krone"," Nepalese Rupee","New Zealand Dollar","Philippine peso","Pakistani Rupee","Serbian Dinar","Russian Ruble","Saudi Riyal","Swedish Krona","Singapore Dollar","Thai Baht","United States Dollar","Vietnamese dong","South African Rand")

        val picker: NumberPicker = requireView().findViewById(R.id.np_exchange)
        // With minValue 1 and maxValue equal to the array size, the wheel has 38 positions, 1 to
        // 38, one for each code. displayedValues must have exactly maxValue - minValue + 1
        // entries, so the count and the bounds have to change together.
        picker.maxValue = mCurrencyArray.size
        val picker1: NumberPicker = requireView().findViewById(R.id.np_exchange)
        // min value should be 1
        picker1.minValue = 1
        val picker2: NumberPicker = requireView().findViewById(R.id.np_exchange)

        // Position n shows mCurrencyArray[n - 1]; for example, position 1 shows AUD.
        picker2.displayedValues = mCurrencyArray
        val picker3: NumberPicker = requireView().findViewById(R.id.np_exchange)
        // Turning off wrapping keeps the wheel from going from ZAR back round to AUD.
        picker3.wrapSelectorWheel = false
        // NumberPicker.setTextSize exists only from API 29, so older devices keep the default
        // size.
        if (Build.VERSION.SDK_INT >= 29) {
            val picker4: NumberPicker = requireView().findViewById(R.id.np_exchange)
            picker4.textSize = requireContext().resources.getDimension(R.dimen._12sdp)
        }
        // i is the old position and i1 the new one; both are 1-based, like the wheel itself.
        requireView().findViewById<NumberPicker>(R.id.np_exchange).setOnValueChangedListener(NumberPicker.OnValueChangeListener { picker5, i, i1 ->
            Log.d("test_data", "i = $i &&& i1 = $i1")
            Log.d("test_data", "size = ${exchangeVoList.size}")
            // Skips the update while the rates list is still empty or short. Before the first rate
            // response, size is 0 and i1 is at least 1, so the condition fails and nothing is
            // read.
            if ((i1 < exchangeVoList.size + 1) && (i1 < mCurrencyArray.size + 1)) {
                // Converts the 1-based wheel position to a list index. For example, USD is wheel
                // position 36, so the code reads exchangeVoList[35], which is where
                // exchangeRateResponse stores USD.
                requireView().findViewById<TextView>(R.id.tv_pick_value).text = exchangeVoList[i1 - 1] + "  " + getString(R.string.mmk)
            }
        })
    }

    /**
     * Each return to the screen forwards to the presenter. The clear-all and delete-recent actions
     * make the same call.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    /**
     * initPresenter receives this fragment as its HomeView, which is how the presenter reaches the
     * callbacks below.
     */
    private fun setUpPresenter(){
        mPresenter = HomePresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // Realm.init has to come before getDefaultInstance. The realm field is used by
        // setUpRecentListAdapter and every tap handler, so those all depend on init running first.
        Realm.init(requireContext())
        realm = Realm.getDefaultInstance()

        exchangeVoList = ArrayList()

    }

    /**
     * Loads the bundled drawable for each shortcut tile through Glide. It needs the view to exist,
     * because every target is found through requireView.
     */
    override fun loadImageIcon(){
        Glide.with(requireContext())
            .load(R.drawable.service)
            .into(requireView().findViewById<ImageView>(R.id.iv_services));

        Glide.with(requireContext())
            .load(R.drawable.form)
            .into(requireView().findViewById<ImageView>(R.id.iv_forms));

        Glide.with(requireContext())
            .load(R.drawable.tender)
            .into(requireView().findViewById<ImageView>(R.id.iv_tenders));

        Glide.with(requireContext())
            .load(R.drawable.job_vacancy)
            .into(requireView().findViewById<ImageView>(R.id.iv_job_vacancy));

        Glide.with(requireContext())
            .load(R.drawable.document)
            .into(requireView().findViewById<ImageView>(R.id.iv_documents));

        Glide.with(requireContext())
            .load(R.drawable.weather)
            .into(requireView().findViewById<ImageView>(R.id.iv_weather));

        Glide.with(requireContext())
            .load(R.drawable.eparticipate)
            .into(requireView().findViewById<ImageView>(R.id.iv_emergency_phone_number));

        Glide.with(requireContext())
            .load(R.drawable.mobile_app_gallery)
            .into(requireView().findViewById<ImageView>(R.id.iv_mobile_app_gallery));

        Glide.with(requireContext())
            .load(R.drawable.government_directory_icon)
            .into(requireView().findViewById<ImageView>(R.id.iv_gov_directory));

        Glide.with(requireContext())
            .load(R.drawable.loan)
            .into(requireView().findViewById<ImageView>(R.id.iv_loan));

    }

    /**
     * Builds the loading overlay but does not show it. Because it is not cancelable, the user
     * cannot dismiss it while loading; only code can, through hideLoading, newsListResponse or
     * showErrorMessage.
     */
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(requireActivity())
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    /**
     * Sets up a horizontal banner list. The adapter starts empty and gets its data in
     * bannerListResponse.
     */
    override fun setUpBannerListAdapter(){
        Log.d("test_error", "lan in setUpBannerAdapter = "+ LANGUAGE)
        banerListAdapter = BannerListAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_banner_list).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rv_banner_list).adapter = banerListAdapter
        // The snap helper settles each fling and each auto-scroll with a single banner aligned,
        // not stopped partway between two.
        LinearSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_banner_list))
    }

    /**
     * Passes this fragment as the delegate, so a news tap arrives at onTapItem.
     */
    override fun setUpNewsListAdapter(){
        Log.d("test_error", "lan in setUpNewsAdapter = "+ LANGUAGE)
        latestnewsListAdapter = LatestNewsListAdapter(requireContext(),this)
        requireView().findViewById<RecyclerView>(R.id.rv_latest_news_list).layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rv_latest_news_list).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_latest_news_list).adapter = latestnewsListAdapter
    }

    /**
     * The share title is made of two localized strings joined by " | "; the other breadcrumb
     * strings in this class are built the same way.
     */
    override fun setUpAnnouncementListAdapter(){
        Log.d("test_error", "lan in setUpAnnouncementAdapter = "+ LANGUAGE)
        val shareTitle = getString(R.string.home) + " | " + getString(R.string.announcements)
        announcementListAdapter = AnnouncementListAdapter(requireContext(),shareTitle,false)
        requireView().findViewById<RecyclerView>(R.id.rv_announcement_list).layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rv_announcement_list).adapter = announcementListAdapter
    }

    /**
     * Unlike the other lists, this one loads its data here, straight from Realm, not from a
     * network response.
     */
    override fun setUpRecentListAdapter(){
        var shareTitle = getString(R.string.home) + " | " + getString(R.string.recent)
        Log.d("test_error", "lan in setUpRecentAdapter = "+ LANGUAGE)
        recentListAdapter = RecentListAdapter(requireContext(),shareTitle,this)
        requireView().findViewById<RecyclerView>(R.id.rv_recent_list).layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RecyclerView>(R.id.rv_recent_list).adapter = recentListAdapter
        // Orders recent items by id, highest first, and keeps only the first ten. The tap handlers
        // give a re-opened item the highest id, so it rises to the front. For example, with ids 1
        // to 12 stored, ids 12 down to 3 are shown.
        val result : RealmResults<RecentRealm> = realm.where<RecentRealm>().sort("id", Sort.DESCENDING).limit(10).findAll()
        recentListAdapter.setData(result)
    }

    /**
     * Starts the four home-screen fetches only when there is an active, connected network.
     */
    override fun checkNetwork() {
        val connMgr = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo

        // Shows the loading overlay once, then starts the banner, news, announcement and
        // exchange-rate requests one after another. Each one reports back through its own response
        // method, or through showErrorMessage.
        if (networkInfo != null && networkInfo.isConnected) {
            mPresenter.showLoading()
            mPresenter.fetchBannerList()
            mPresenter.fetchNewsList()
            mPresenter.fetchAnnouncementList()
            mPresenter.fetchExchangeRateList()
        }else{
            // Offline: the dialog's Connect button resets finalErr and asks the presenter to check
            // the network again.
            showConnectionDialog()
        }
    }

    /**
     * Attaches click handlers to every tile and link. Each handler builds its target intent when
     * tapped, so the label text and localized strings are read at that moment.
     */
    override fun listener() {
        requireView().findViewById<ImageView>(R.id.iv_services).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Log.d("test_data", "listener = ${getString(R.string.services)}")
                // Each ListActivity launch passes an on-screen or localized title, a localized
                // category string, an empty string, and a "Home | section" breadcrumb. The same
                // shape is used for the tiles that follow.
                startActivity(ListActivity.newIntent(requireContext(), requireView().findViewById<TextView>(R.id.tv_services).text.toString(),requireContext().getString(R.string.services),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.services)}"))
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_forms).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getString(R.string.home)
                requireView().findViewById<TextView>(R.id.tv_forms).text

                startActivity(ListActivity.newIntent(requireContext(), requireView().findViewById<TextView>(R.id.tv_forms).text.toString(),
                    requireContext().getString(R.string.forms),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.forms)}"))
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_documents).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getString(R.string.home)
                requireView().findViewById<TextView>(R.id.tv_documents).text
                startActivity(ListActivity.newIntent(requireContext(), requireView().findViewById<TextView>(R.id.tv_documents).text.toString(),
                    requireContext().getString(R.string.documents),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.documents)}"))
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_job_vacancy).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(ListActivity.newIntent(requireContext(), requireView().findViewById<TextView>(R.id.tv_job_vacancy).text.toString(),
                    requireContext().getString(R.string.jobs_and_vacancies),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.jobs_and_vacancies)}"))
            }

        })

        requireView().findViewById<ImageView>(R.id.iv_tenders).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(ListActivity.newIntent(requireContext(), requireView().findViewById<TextView>(R.id.tv_tenders).text.toString(),
                    requireContext().getString(R.string.tenders),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.tenders)}"))
            }
        })

        // The weather card is the only ListActivity launch here that passes an empty breadcrumb.
        requireView().findViewById<CardView>(R.id.card_weather).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(ListActivity.newIntent(requireContext(),requireView().findViewById<TextView>(R.id.tv_weather).text.toString(),getString(R.string.weather),"",""))
            }

        })

        requireView().findViewById<CardView>(R.id.card_mobile_app_gallery).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(ListActivity.newIntent(requireContext(),getString(R.string.mobile_app_gallery),requireContext().getString(R.string.mobile_app_gallery),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.mobile_app_gallery)}"))
            }
        })

        // Opens a different activity from the other cards, with the breadcrumb first and the label
        // text second.
        requireView().findViewById<CardView>(R.id.card_gov_directory).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(GovernmentDirectoryListActivity.newIntent(requireContext(),
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.government_directory)}",
                    requireView().findViewById<TextView>(R.id.tv_government_directory).text.toString()))
            }
        })

        requireView().findViewById<CardView>(R.id.card_emergency_phone_number).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(ListActivity.newIntent(requireContext(),requireContext().getString(R.string.eparticipate),requireContext().getString(R.string.eparticipate),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.ask)}"))
            }
        })

        requireView().findViewById<TextView>(R.id.tv_see_all).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(ListActivity.newIntent(requireContext(),requireContext().getString(R.string.latest_news),requireContext().getString(R.string.latest_news),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.latest_news)}"))
            }

        })

        requireView().findViewById<TextView>(R.id.tv_announcement_more).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(ListActivity.newIntent(requireContext(),requireContext().getString(R.string.announcements),requireContext().getString(R.string.announcements),"",
                    "${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.announcements)}"))
            }
        })

        // Clear all runs inside a Realm transaction.
        requireView().findViewById<TextView>(R.id.tv_clear_all).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                realm.executeTransaction(object : Realm.Transaction{
                    override fun execute(realm: Realm?) {
                        // Realm.deleteAll removes objects of every model class in this realm, not
                        // just RecentRealm. The outer realm field is used here, not the realm
                        // parameter.
                        this@HomeFragment.realm.deleteAll()
                    }
                })
                // Asks the presenter to refresh after the delete, the same call used on resume.
                mPresenter.onResume()
            }

        })

        // The feedback button opens the emergency phone list with its own breadcrumb.
        requireView().findViewById<FloatingActionButton>(R.id.fab_feedback).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(EmergencyPhoneNumberListActivity.newIntent(requireContext(),"${requireContext().getString(R.string.home)} | ${requireContext().getString(R.string.emergency_phone_number)}"))
            }

        })
    }

    /**
     * Used both when checkNetwork finds no connection and when an error message looks like a
     * network fault.
     */
    private fun showConnectionDialog() {
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())

        alertDialogBuilder.setIcon(R.drawable.ic_info_outline_black_24dp)
        alertDialogBuilder.setTitle(getString(R.string.internet_connection))
        alertDialogBuilder.setMessage(getString(R.string.no_internet_connection))
        // Clearing finalErr before retrying lets the next failure show a dialog again.
        alertDialogBuilder.setPositiveButton(getString(R.string.connect), object : DialogInterface.OnClickListener {
            override fun onClick(arg0: DialogInterface, arg1: Int) {
                finalErr = false
                mPresenter.checkNetwork()

            }
        })
        // Not cancelable, so the only way out of this dialog is the Connect button.
        alertDialogBuilder.setCancelable(false)

        alertDialogBuilder.show()
    }

    override fun showLoading(){
        loadingDialog.show()
    }

    /**
     * Dismisses only when the overlay is showing, so calling it twice is harmless.
     */
    override fun hideLoading(){
        if(loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
    }

    /**
     * Keeps the list in the bannerList field as well as in the adapter, because the auto-scroll
     * runnable needs its size.
     */
    override fun bannerListResponse(bannerListResponse: BannerListResponse){
        bannerList  = bannerListResponse.bannerList
        banerListAdapter.setData(bannerList)
    }

    override fun newsListResponse(newsListResponse: NewsListResponse) {
        Log.d("test_data", "newsListResponse Size = ${newsListResponse.articles.size}")
        Log.d("test_error", "lan in newListResponse = "+ LANGUAGE)
        latestnewsListAdapter.setData(newsListResponse.articles)
        // The news response is the success path that closes the loading overlay. The banner,
        // announcement and rate responses leave it open.
        loadingDialog.dismiss()
    }

    /**
     * Shows at most the first five announcements, in response order.
     */
    override fun announcementListResponse(announcementListResponse: AnnouncementListResponse) {
        var filterList = listOf<AnnouncementVO>()
        val listData = announcementListResponse.articles
        // For example, 8 articles keep indices 0 to 4; 3 articles are shown unchanged; 0 articles
        // give an empty list.
        filterList  = if(listData.size > 5){
            listOf(listData[0],listData[1],listData[2],listData[3],listData[4])
        }else{
            listData
        }
        announcementListAdapter.setData(filterList)
    }

    override fun recentListResponse(recentListResponse: RecentListResponse) {
    }

    /**
     * Replaces the rate list for the picker and shows the first rate, which is AUD, as the default
     * reading.
     */
    override fun exchangeRateResponse(exchangeListResponse: ExchangeListResponse) {
        Log.d("test_data", "exchange ${exchangeListResponse.rates}")
        // The order of these adds must match mCurrencyArray exactly, because the picker pairs its
        // values with this list by position. Moving or adding a currency here means changing the
        // array in setuppicker the same way. Each response replaces the list with 38 entries, and
        // the picker reads indices 0 to 37.
        exchangeVoList.clear()
        exchangeVoList.add(exchangeListResponse.rates.AUD)
        exchangeVoList.add(exchangeListResponse.rates.BDT)
        exchangeVoList.add(exchangeListResponse.rates.BND)
        exchangeVoList.add(exchangeListResponse.rates.BRL)
        exchangeVoList.add(exchangeListResponse.rates.CAD)
        exchangeVoList.add(exchangeListResponse.rates.CHF)
        exchangeVoList.add(exchangeListResponse.rates.CNY)
        exchangeVoList.add(exchangeListResponse.rates.CZK)
        exchangeVoList.add(exchangeListResponse.rates.DKK)
        exchangeVoList.add(exchangeListResponse.rates.EGP)
        exchangeVoList.add(exchangeListResponse.rates.EUR)
        exchangeVoList.add(exchangeListResponse.rates.GBP)
        exchangeVoList.add(exchangeListResponse.rates.HKD)
        exchangeVoList.add(exchangeListResponse.rates.IDR)
        exchangeVoList.add(exchangeListResponse.rates.ILS)
        exchangeVoList.add(exchangeListResponse.rates.INR)
        exchangeVoList.add(exchangeListResponse.rates.JPY)
        exchangeVoList.add(exchangeListResponse.rates.KES)
        exchangeVoList.add(exchangeListResponse.rates.KHR)
        exchangeVoList.add(exchangeListResponse.rates.KRW)
        exchangeVoList.add(exchangeListResponse.rates.KWD)
        exchangeVoList.add(exchangeListResponse.rates.LAK)
        exchangeVoList.add(exchangeListResponse.rates.LKR)
        exchangeVoList.add(exchangeListResponse.rates.MYR)
        exchangeVoList.add(exchangeListResponse.rates.NOK)
        exchangeVoList.add(exchangeListResponse.rates.NPR)
        exchangeVoList.add(exchangeListResponse.rates.NZD)
        exchangeVoList.add(exchangeListResponse.rates.PHP)
        exchangeVoList.add(exchangeListResponse.rates.PKR)
        exchangeVoList.add(exchangeListResponse.rates.RSD)
        exchangeVoList.add(exchangeListResponse.rates.RUB)
        exchangeVoList.add(exchangeListResponse.rates.SAR)
        exchangeVoList.add(exchangeListResponse.rates.SEK)
        exchangeVoList.add(exchangeListResponse.rates.SGD)
        exchangeVoList.add(exchangeListResponse.rates.THB)
        exchangeVoList.add(exchangeListResponse.rates.USD)
        exchangeVoList.add(exchangeListResponse.rates.VND)
        exchangeVoList.add(exchangeListResponse.rates.ZAR)
        // Shows the rate for wheel position 1. It does not move the wheel, so if the wheel sits
        // elsewhere when the response arrives, the wheel and the shown value can differ until it
        // turns.
        requireView().findViewById<TextView>(R.id.tv_pick_value).text = exchangeVoList[0] + " " + getString(R.string.mmk)
        Log.d("test_data", "list ${exchangeVoList.size}")
    }

    /**
     * Sorts a failure into one of three dialogs by matching substrings of the message. Only the
     * first failure after a reset gets a dialog.
     */
    override fun showErrorMessage(message : String) {

        Log.d("test_data", "onErr = ${message}")

        // Each of the four fetches started in checkNetwork can fail on its own. This latch lets
        // only the first failure show a dialog and dismiss the overlay; later ones are only
        // logged.
        if (!finalErr){
            val str = message
            // A refused connection is handled as server maintenance, and that dialog's only button
            // closes the app.
            if (str.contains("Failed to connect to")){
                showServershutdownDialog()

            }else if (str.contains("SSL handshake aborted:")
                || str.contains("timed out")
                || str.contains("Unable to resolve host")
                || str.contains("Connection closed by peer")
                || str.contains("Connection reset by peer") ) { // String contains check
                // Timeouts, DNS failures, SSL aborts and dropped connections get the retryable
                // connection dialog.
                showConnectionDialog()
            }else{
                showErrorDialog(requireContext(),message)
            }
            // Set on every branch, so a retry through the Connect button is the only thing that
            // re-enables these dialogs.
            finalErr = true
            loadingDialog.dismiss()
        }
    }

    /**
     * Not cancelable, with a single Exit button.
     */
    private fun showServershutdownDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())

        alertDialogBuilder.setIcon(R.drawable.ic_info_outline_black_24dp)
        alertDialogBuilder.setTitle(requireContext().getString(R.string.server_maintenance))
        alertDialogBuilder.setMessage(getString(R.string.server_maintenance_message))
        alertDialogBuilder.setPositiveButton(requireContext().getString(R.string.exit), object : DialogInterface.OnClickListener {
            override fun onClick(arg0: DialogInterface, arg1: Int) {
                // finishAffinity closes this activity and every activity below it in the same
                // task.
                requireActivity().finishAffinity()

            }
        })
        alertDialogBuilder.setCancelable(false)

        alertDialogBuilder.show()
    }


    /**
     * Moves the banner carousel forward one item every 3000 ms and wraps back to the first item
     * after the last.
     */
    private fun setUpAnnimation(){
        // Lives on in the runnable's closure as its position counter; -1 means the next tick
        // scrolls to item 0.
        var i : Int = -1

        handler = Handler()
        runnable = Runnable {
            Log.d("test_data", "iii")

            // Trace with 3 banners: ticks scroll to 0, 1 and 2. After reaching 2, the check below
            // resets i to -1, so the next tick scrolls to 0 again.
            if(i < bannerList.size -1){
                i++
                if(requireView().findViewById<RecyclerView>(R.id.rv_banner_list) != null){
                    requireView().findViewById<RecyclerView>(R.id.rv_banner_list).smoothScrollToPosition(i);
                }
            }

            // With an empty bannerList, size - 1 is -1. The check above never scrolls, and i stays
            // -1, so the runnable keeps rescheduling without moving anything.
            if(i == bannerList.size-1){
                i = -1
            }

            // Reschedules itself every time, so the loop runs until onDestroy removes the
            // callback.
            handler.postDelayed(runnable,3000)
        }
        // The first tick is also delayed, so the carousel stays still for 3 seconds after the view
        // is created.
        handler.postDelayed(runnable, 3000)
        // The translation is configured here but not applied to any view.
        val translation = TranslateAnimation(100f, 0f, 0f, 0f)
        translation.duration = 1500
        translation.repeatCount = 100
        translation.repeatMode = Animation.RESTART
        translation.fillAfter = true
    }

    /**
     * Cancels the pending banner tick before tearing down the presenter and Realm. Without this, a
     * later tick would call requireView on a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
        mPresenter.onDestroy()
        realm.close()
    }

    /**
     * Records a tapped news item as the newest recent entry. Any existing entry with the same
     * Myanmar title is removed first, so one article is not stored twice.
     */
    override fun onTapItem(position: Int,newsVO: NewsVO) {
        // Matches on mmTitle only. Two different articles with the same Myanmar title replace each
        // other.
        val deldata = realm.where<RecentRealm>().findAll().where().equalTo("mmTitle",newsVO.mynamrTitle).findFirst()
        if (deldata != null){
            // Opens a transaction only when none is open. commitTransaction below then closes
            // whichever one is active.
            if (!realm.isInTransaction){
                realm.beginTransaction()
            }
            deldata?.deleteFromRealm()
            realm.commitTransaction()

        }
        // The new id is one more than the current highest id, which makes this entry sort first in
        // setUpRecentListAdapter. For example, with ids 1 to 4 stored and id 2 matching, id 2 is
        // deleted and the new entry gets 5.
        val getId = realm.where<RecentRealm>().max("id")
        // An empty table gives a null max, so the first entry gets id 1.
        val newId = if(getId == null) 1 else getId.toInt() + 1
        Log.d("test_data", "id = ${newId}")
        // engImage and mmImage both take the same image URL, because the news item carries only
        // one.
        realm.executeTransaction(Realm.Transaction {
            val dispclaimer = it.createObject<RecentRealm>(RecentRealm::class.java,newId)
            dispclaimer.type = "Latest News"
            dispclaimer.engTitle = newsVO.engTitle
            dispclaimer.mmTitle = newsVO.mynamrTitle
            dispclaimer.engDepartmentName = newsVO.engDepartmentTitle
            dispclaimer.mmDepartmentName = newsVO.myanmarDepartmentTitle
            dispclaimer.engContent = newsVO.engContent
            dispclaimer.mmContent = newsVO.myanmarContent
            dispclaimer.date = newsVO.displaydate
            dispclaimer.engLocation = newsVO.engLocation
            dispclaimer.mmLocation = newsVO.myanmarLocation
            dispclaimer.shareLink = newsVO.shareLink
            dispclaimer.engImage = newsVO.imageUrl
            dispclaimer.mmImage = newsVO.imageUrl
        })

        val recntRealm = realm.where<RecentRealm>()
        Log.d("test_data", "size = ${recntRealm.findAll().size}")


    }

    /**
     * Deletes one recent entry by id and refreshes through the presenter. Nothing happens if the
     * id is no longer stored.
     */
    override fun onTapDeleteRecentItem(position: Int, recentData: RecentRealm) {
        val deldata = realm.where<RecentRealm>().findAll().where().equalTo("id",recentData.id).findFirst()
        if (deldata != null){
            if (!realm.isInTransaction){
                realm.beginTransaction()
            }
            deldata?.deleteFromRealm()
            realm.commitTransaction()
            // The refresh runs only when a row was actually deleted.
            mPresenter.onResume()
        }
    }

    /**
     * Moves an already-stored recent item to the front. It deletes the stored row by id and
     * re-creates it from recentVO under a new highest id.
     */
    override fun onTapRecentItem(position: Int, recentData: RecentRealm, recentVO: RecentVO) {
        val deldata = realm.where<RecentRealm>().findAll().where().equalTo("id",recentData.id).findFirst()
        if (deldata != null){
            if (!realm.isInTransaction){
                realm.beginTransaction()
            }
            deldata?.deleteFromRealm()
            realm.commitTransaction()

        }
        // Computed after the delete, so re-opening the entry that already has the highest id gives
        // it the same id back. For example, max 7 becomes 6 after deleting 7, so the new id is 7
        // again.
        val getId = realm.where<RecentRealm>().max("id")
        val newId = if(getId == null) 1 else getId.toInt() + 1
        Log.d("test_data", "id = ${newId}")
        // Unlike onTapItem, this copies type and both download links from recentVO, so non-news
        // entries keep their kind and their files.
        realm.executeTransaction(Realm.Transaction {
            val dispclaimer = it.createObject<RecentRealm>(RecentRealm::class.java,newId)
            dispclaimer.type = recentVO.Type
            dispclaimer.engTitle = recentVO.EngTitle
            dispclaimer.mmTitle = recentVO.MmTitle
            dispclaimer.engDepartmentName = recentVO.EngDepartmentName
            dispclaimer.mmDepartmentName = recentVO.MmDepartmentName
            dispclaimer.engContent = recentVO.EngContent
            dispclaimer.mmContent = recentVO.MmContent
            dispclaimer.date = recentVO.Date
            dispclaimer.engLocation = recentVO.EngLocation
            dispclaimer.mmLocation = recentVO.MmLocation
            dispclaimer.shareLink = recentVO.ShareLink
            dispclaimer.engImage = recentVO.EngImage
            dispclaimer.mmImage = recentVO.MmImage
            dispclaimer.engDownloadLink = recentVO.EngDownloadLink
            dispclaimer.mmDownloadLink = recentVO.MmDownloadLink
        })

        val recntRealm = realm.where<RecentRealm>()
        Log.d("test_data", "size = ${recntRealm.findAll().size}")


    }

    override fun versionResponse(versionResponse: VersionResponse) {
        val latestVersion : String = versionResponse.android_version
        Log.d("test_version", "currentVersion = 1.5 and latestVersion = ${latestVersion}")
        if("1.3".toDouble() < latestVersion.toDouble()){
            Log.d("test_version", "<")
        }else{
            Log.d("test_version", ">=")
        }
    }

    /**
     * Builds a non-cancelable update prompt from the logout dialog layout, with its texts replaced
     * by the version-update strings.
     */
    private fun versionDialog(isForceUpdate : String ,link: String){
        val share_dialog: com.orhanobut.dialogplus.DialogPlus

        share_dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(requireContext())
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(R.layout.logout_dialog))
            .setGravity(17)
            .setMargin(0, 0, 0, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
        val btn_exit = share_dialog.findViewById(R.id.btn_exit) as TextView
        val btn_cancel: View = share_dialog.findViewById(R.id.tv_cancel)
        val tv_titile = share_dialog.findViewById(R.id.tv_title) as TextView
        val tv_message = share_dialog.findViewById(R.id.tv_message) as TextView

        tv_titile.text = getString(R.string.version_update)
        tv_message.text = getString(R.string.version_update_message)

        btn_exit.text = getString(R.string.update_version)

        // isForceUpdate is compared as the exact string "true". Any other value, including "TRUE",
        // leaves the cancel button visible.
        btn_cancel.visibility = if(isForceUpdate == "true") View.GONE else View.VISIBLE

        btn_exit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Opens the link with ACTION_VIEW, so the system picks the app that handles the
                // URI. The dialog stays open afterwards.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                startActivity(intent)
            }

        })

        btn_cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                share_dialog.dismiss()
            }

        })

        share_dialog.show()
    }
}
