/*
 * Shows weather in a tabbed ViewPager once a network check succeeds and the presenter delivers a
 * WeatherResponse. onCreateView creates the presenter and forwards it the lifecycle hooks. When
 * connected, checkNetwork asks the presenter to fetch and show loading; when offline, it shows
 * network_layout, whose button runs the check again. weatherResponse builds a WeatherPagerAdapter
 * from the daily and ten-day parts and binds the tabs to the pager, while errors appear as a short
 * toast.
 */
package com.zaldato.portal.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.zaldato.portal.R
import com.zaldato.portal.adapter.WeatherPagerAdapter
import com.zaldato.portal.data.vos.WeatherVO1
import com.zaldato.portal.mvp.presenter.WeatherPresenterImpl
import com.zaldato.portal.mvp.view.WeatherView
import com.zaldato.portal.network.response.WeatherResponse
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class WeatherFragment : BaseFragment(), WeatherView {

    private lateinit var mPresenter :WeatherPresenterImpl
    /**
     * Built only by setUpLoadingDialog; calling showLoadingDialog or hideLoadingDialog before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: DialogPlus

    companion object {
        fun newFragment() :Fragment{
            return WeatherFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view = inflater.inflate(R.layout.fragment_weather_2, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onViewCreated()
    }

    private fun setUpPresenter() {
        mPresenter = WeatherPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
    }


    /**
     * This no-argument form has an empty body; the pager is built by the private overload below
     * once a response supplies data.
     */
    override fun setUpPagerAdapter() {

    }

    private fun setUpPagerAdapter(dailyWeatherVO: WeatherVO1, tenDayWeatherVO: WeatherVO1) {
        // context!! throws NullPointerException if the fragment is detached when the response
        // arrives.
        var adapter = WeatherPagerAdapter(
            childFragmentManager, 1,
            context!!, dailyWeatherVO, tenDayWeatherVO
        )

        requireView().findViewById<ViewPager>(R.id.pager).adapter = adapter
        // setupWithViewPager fills the tabs from the adapter's page titles and keeps tab selection
        // and paging in step.
        requireView().findViewById<TabLayout>(R.id.tab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.pager))
    }

    override fun setUpLoadingDialog() {
        // Because the dialog cannot be cancelled, back presses and outside taps leave it open;
        // only hideLoadingDialog closes it.
        loadingDialog = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()
    }

    override fun checkNetwork() {
        val connectivityManager: ConnectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetworkInfo = connectivityManager.activeNetworkInfo

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.GONE
            // The fetch is requested before the loading indicator is shown.
            mPresenter.fetchWeather()
            mPresenter.showLoading()
        } else {
            requireView().findViewById<View>(R.id.network_layout).visibility = View.VISIBLE
        }
    }

    override fun listener() {
        requireView().findViewById<Button>(R.id.btn_connect).setOnClickListener{
            // The retry calls this fragment's own checkNetwork directly rather than going through
            // the presenter.
            checkNetwork()
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    override fun weatherResponse(weatherResponse: WeatherResponse) {
        // Each response creates a new adapter, which replaces any pager content shown before.
        setUpPagerAdapter(weatherResponse.DailyWeather ,weatherResponse.tenDayWeather)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

}
