/*
 * Shows emergency phone numbers grouped into categories: a spinner lists the category names and a
 * RecyclerView lists the numbers of the chosen category. The presenter, created first, fetches the
 * data. Its result reaches emergencyContactResponse, which fills voList and the spinner and shows
 * the first category. After that, each spinner selection at position i loads voList[i].seeMore
 * into mAdapter. voList is the state shared between the response and the spinner listener.
 * isFirstSpinnerSort makes the listener ignore the spinner's first selection callback.
 */
package com.zaldato.portal.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldato.portal.R
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.adapter.EmergencyPhoneNumberListAdapter
import com.zaldato.portal.data.vos.EmergencyPhoneNumberVO
import com.zaldato.portal.mvp.presenter.EmergencyPhoneNumberListPresenterImpl
import com.zaldato.portal.mvp.view.EmergencyPhoneNumberListView
import com.zaldato.portal.network.response.EmergencyPhoneNumberListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.addFirebaseAnalytics
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class EmergencyPhoneNumberListActivity : BaseActivity(), EmergencyPhoneNumberListView {

    private var spinnerVoList: List<String> = ArrayList()
    private lateinit var loadingDialog: DialogPlus
    private lateinit var mAdapter: EmergencyPhoneNumberListAdapter
    private lateinit var mPresenter: EmergencyPhoneNumberListPresenterImpl
    private lateinit var path: String
    /**
     * Stays false until the spinner reports its first selection, so that first callback leaves the
     * list the response already showed.
     */
    private var isFirstSpinnerSort: Boolean = false
    /**
     * Category names in voList order, so spinner position i always names voList[i].
     */
    private lateinit var list: MutableList<String>
    private lateinit var voList: List<EmergencyPhoneNumberVO>
    companion object {
        private const val PATH = "path"

        // Puts the path under the key that init reads back, so callers should start this activity
        // through this method.
        fun newIntent(context: Context, path: String): Intent {
            return Intent(context, EmergencyPhoneNumberListActivity::class.java).apply {
                putExtra(PATH, path)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_emergency_phone_number_list)
        // The presenter must exist before mPresenter.onCreate runs on the next line, or the
        // lateinit field throws.
        setUpPresenter()
        mPresenter.onCreate()
        addFirebaseAnalytics(this, 9, "Emergency Phone No", "Text")
        // Reads path, so init must have run by now; otherwise reading the lateinit field throws.
        setUpToolbar()
        // mAdapter is only assigned here, so a response that arrives before this line would hit an
        // uninitialised lateinit.
        setUpEmergencyPhoneNumberListAdapter()
    }

    private fun setUpPresenter() {
        mPresenter = EmergencyPhoneNumberListPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override fun init() {
        // Throws if the intent lacks the extra, which is why newIntent always supplies it.
        path = intent.getStringExtra(PATH)!!
        voList = ArrayList()
        list = ArrayList()
    }

    override fun showLoading() {

    }

    /**
     * The dialog cannot be cancelled and is shown at once. hideLoading dismisses it, so this must
     * run before hideLoading.
     */
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_loading))
            .setGravity(Gravity.CENTER)
            .setMargin(250, 0, 250, 0)
            .setContentBackgroundResource(android.R.color.transparent)
            .setCancelable(false)
            .create()

        loadingDialog.show()
    }
    fun dialog(){
        val dialog=AlertDialog.Builder(this)
        dialog.setTitle("No Internet Connection")
        dialog.setIcon(R.drawable.importance)
        // The dialog cannot be cancelled, so Connect is the only way out. Connect calls
        // checkNetwork again, which fetches when a network is connected or shows this dialog
        // again.
        dialog.setMessage("Make sure that WI-FI or mobile data is turned on, then try again").setCancelable(false).setPositiveButton("Connect"){
                _,_->checkNetwork()
        }
        val alert=dialog.create()
        alert.show()
    }

    override fun checkNetwork() {

        val connIntent = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connIntent.getActiveNetworkInfo()

        // A null NetworkInfo means there is no active network, so the user gets the no-connection
        // dialog instead of a fetch.
        if (networkInfo != null && networkInfo.isConnected) {
            mPresenter.fetchEmergencyPhoneNumberList()
        } else {
                dialog()
        }
}
    override fun hideLoading() {
        loadingDialog.dismiss()
    }

    override fun emergencyContactResponse(emergencyPhoneNumberListResponse: EmergencyPhoneNumberListResponse) {
        voList = emergencyPhoneNumberListResponse.emergencyContent
        findViewById<TextView>(R.id.tv_error_message).visibility = View.GONE
        Log.d("test_data", "size " + voList.size)

        // Picks English or Myanmar names by LANGUAGE, one per entry. For example, three categories
        // under "en" give three engName entries in the same order.
        for (i in 0 until voList.size) {
            if (LANGUAGE == "en") {
                list.add(voList[i].engName)
            } else {
                list.add(voList[i].myanmarName)
            }
        }
        Log.d("test_data","list in spinner $list")
        val adapter = CustomSpinnerAdapter(this, list)
        findViewById<Spinner>(R.id.spinner).adapter = adapter

        // The spinner's first automatic selection is skipped, so show the first category here
        if (emergencyPhoneNumberListResponse.emergencyContent.size > 0) {
            // The size check keeps voList[0] from throwing when the response has no categories, in
            // which case the list stays empty.
            mAdapter.setData(voList[0].seeMore)
        }


    }

    override fun showErrorMessage(message: String) {
        Log.d("test_data", "onErr = $message")
        findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        // The error view is shown here and hidden again once a response arrives.
        findViewById<TextView>(R.id.tv_error_message).text = message
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
    }

    private fun setUpToolbar() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.emergency_phone_number)
        findViewById<TextView>(R.id.tv_toolbar_path).text = path
        // Both the toolbar and the in-page path show the string passed through newIntent. Tapping
        // tv_path goes back, as set in listener.
        findViewById<TextView>(R.id.tv_path).text = path
    }

    private fun setUpSpinner() {
        val list: MutableList<String> = ArrayList()
        list.add("Police Station")
        list.add("Hospitals")
        list.add("Ambulance")
        list.add("Fire Station")
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list)
        findViewById<Spinner>(R.id.spinner).adapter = adapter
    }

    private fun setUpEmergencyPhoneNumberListAdapter() {
        mAdapter = EmergencyPhoneNumberListAdapter(this)
        findViewById<RecyclerView>(R.id.rv_emergency_phone_number_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_emergency_phone_number_list).adapter = mAdapter
    }

    override fun listener() {
        findViewById<ImageView>(R.id.iv_toolbar_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_path).setOnClickListener {
            onBackPressed()
        }

        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Shows the drop-down arrow on the selected row and sets the spinner background
                // colour on every selection.
                parent!!.selectedView.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE
                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)
                // Skips the first call, which follows setting the adapter and would repeat
                // voList[0]. After that, choosing position 2 loads voList[2].seeMore.
                if (isFirstSpinnerSort) {
                    mAdapter.setData(voList[position].seeMore)
                }
                isFirstSpinnerSort = true
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

}
