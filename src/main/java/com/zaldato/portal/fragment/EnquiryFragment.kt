/*
 * Runs a form that sends either an enquiry or a feedback message, with up to three attached files,
 * through EnquiryPresenterImpl. The "from" argument is stored in status. It decides whether the
 * email field is shown and required, and which description label appears. The enquiry type list
 * arrives in getEnquiryTypeListResponse and fills the spinner, and the spinner's selection sets
 * type. A reCAPTCHA token is checked with a Volley POST, and only a success sets isHuman, which
 * checkValidation requires before submit. On submit each chosen Uri is copied to the cache
 * directory, wide images are scaled down, and all parts go to addEnquiry while the loading dialog
 * shows until a response or error callback closes it.
 */
package com.zaldato.portal.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet
import com.zaldato.portal.R
import com.zaldato.portal.adapter.CustomSpinnerAdapter
import com.zaldato.portal.data.vos.EnquiryTypeVO
import com.zaldato.portal.mvp.presenter.EnquiryPresenterImpl
import com.zaldato.portal.mvp.view.EnquiryView
import com.zaldato.portal.network.response.AddEnquiryResponse
import com.zaldato.portal.network.response.EnquiryTypeListResponse
import com.zaldato.portal.utils.LANGUAGE
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.UploadRequestBody
import com.zaldato.portal.utils.getFileName
import com.zaldato.portal.utils.isGuest
import com.zaldato.portal.utils.serverUrl
import com.zaldato.portal.utils.setUpLoadingDialog
import com.zaldato.portal.utils.showErrorDialog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.fragment_enquiry.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Acts as the EnquiryView for EnquiryPresenterImpl, which calls back into the overrides below. The
 * lateinit fields must be set by init, setUpPresenter, setUpLoadingDialog and onViewCreated before
 * any callback or click handler reads them.
 */
class EnquiryFragment : BaseFragment(), EnquiryView {

    /**
     * English name of the selected enquiry type, set by the spinner listener and sent as the
     * enquiry type part. It stays empty until an item is selected.
     */
    private var type = ""
    /**
     * Copy of the "from" argument. The value "Enquiry" shows and requires the email field, and any
     * other value is treated as feedback. It is also sent as the type part of the request.
     */
    var status = ""

    // Google recaptcha
    var SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"
    /**
     * SITE_KEY is passed to SafetyNet.verifyWithRecaptcha, and SECRET_KEY is sent as the "secret"
     * form field of the siteverify request in handleSiteVerify.
     */
    var SECRET_KEY = "YOUR_RECAPTCHA_SECRET_KEY"
    /**
     * Built in onViewCreated; handleSiteVerify adds to it, so verification must not start before
     * the view is created.
     */
    private lateinit var queue: RequestQueue
    /**
     * Set true only when the siteverify reply reports success, and reset to false on a parse or
     * network failure. checkValidation blocks submit while it is false, and nothing here resets it
     * after a successful submit.
     */
    private var isHuman = false

    /**
     * Created by setUpLoadingDialog. It is shown while a type-list or submit request is pending
     * and dismissed by the matching response callbacks and by showErrorMessage.
     */
    private lateinit var loadingDialog: Dialog

    // File
    private var fileUri1: Uri? = null
    /**
     * fileUri1 to fileUri3 hold the documents chosen for the three attachment slots. They are set
     * in onActivityResult and cleared by the remove icons and after a successful submit; null
     * means the slot is sent as an empty part.
     */
    private var fileUri2: Uri? = null
    private var fileUri3: Uri? = null

    private lateinit var mPresenter: EnquiryPresenterImpl
    /**
     * Type records in the order the server returned them. Spinner positions index straight into
     * this list, so it must stay aligned with typeList.
     */
    private lateinit var inquiryTypeList: List<EnquiryTypeVO>
    /**
     * Display names shown in the spinner, one per entry of inquiryTypeList and in the same order,
     * in Myanmar or English depending on LANGUAGE.
     */
    private lateinit var typeList: MutableList<String>

    companion object {
        // Request codes for startActivityForResult; onActivityResult uses them to route the chosen
        // Uri to slot 1, 2 or 3.
        private const val FILE_1_CODE = 100
        private const val FILE_2_CODE = 200
        private const val FILE_3_CODE = 300

        // Bundle key for the mode string that init copies into status.
        private const val FROM = "from"

        // Builds the fragment with its mode in the arguments. init reads the value with
        // requireArguments() and !!, so a fragment created without this factory throws there.
        fun newFragment(from: String) : Fragment{
            val fragment = EnquiryFragment()
            val bundle = Bundle()
            bundle.putString(FROM, from)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter is created here, before onViewCreated calls into it, because mPresenter is
        // a lateinit field.
        val view = inflater.inflate(R.layout.fragment_enquiry, container, false)
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        queue = Volley.newRequestQueue(context)

        mPresenter.onViewCreated()
        // Hides the second and third attachment rows so only slot 1 shows at first; the add icons
        // reveal the others one at a time.
        loadLayout()

        // Reads status, so this branch relies on init having already copied the argument.
        if (status == "Enquiry") {
            tv_email_lbl.visibility = View.VISIBLE
            et_email.visibility = View.VISIBLE
            tv_email_star.visibility = View.VISIBLE
            tv_description_lbl.text = getString(R.string.enter_enquiry_description)

            // Prefills the stored user email. A non-empty value locks the field, while an empty
            // one leaves it editable so the user can type an address.
            et_email.setText(USER_EMAIL)
            if (et_email.text.isNotEmpty()) {
                et_email.isEnabled = false
            }
        } else {
            tv_email_lbl.visibility = View.GONE
            et_email.visibility = View.GONE
            tv_email_star.visibility = View.GONE
            tv_description_lbl.text = getString(R.string.enter_feedback_description)
        }
    }

    private fun loadLayout() {
        tv_attach_file_value_2.visibility = View.GONE
        iv_add_2.visibility = View.GONE
        iv_remove_2.visibility = View.GONE
        tv_attach_file_value_3.visibility = View.GONE
        iv_add_3.visibility = View.GONE
        iv_remove_3.visibility = View.GONE
    }

    override fun init() {
        // The !! throws if the fragment was created without the "from" argument.
        status = requireArguments().getString(FROM)!!
        // Starts both lists empty so the spinner listener and submit code have a list to read
        // before the type list arrives.
        inquiryTypeList = ArrayList()
        typeList = ArrayList()
    }

    private fun setUpPresenter() {
        mPresenter = EnquiryPresenterImpl()
        mPresenter.initPresenter(this)
    }

    override
    fun setUpLoadingDialog() {
        // The call with a Context argument resolves to the imported utility, not to this override,
        // because the override takes no parameters.
        loadingDialog = setUpLoadingDialog(requireContext())
    }

    override fun checkNetwork() {
        // Uses activeNetworkInfo. With no connected network the type list is not requested and the
        // spinner stays empty, with no message to the user.
        val connManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo

        //Check connection
        if (networkInfo != null && networkInfo.isConnected) {
            mPresenter.getEnquiryTypeList()
            // Shown after the request starts; getEnquiryTypeListResponse or showErrorMessage
            // dismisses it.
            loadingDialog.show()
        }
    }

    override fun getEnquiryTypeListResponse(response: EnquiryTypeListResponse) {
        loadingDialog.dismiss()
        // On a false status the dialog is closed but the spinner keeps its earlier adapter, or
        // none.
        if (response.status) {
            inquiryTypeList = response.data

            // Initialize type name list in the current language
            typeList = ArrayList()
            // Example: with LANGUAGE "my" and two records, typeList holds their two myanmarName
            // values in server order, so spinner position 1 maps back to inquiryTypeList[1].
            for (vo in inquiryTypeList) {
                if (LANGUAGE == "my")
                    typeList.add(vo.myanmarName)
                else typeList.add(vo.engName)
            }
            val spinnerAdapter = CustomSpinnerAdapter(requireContext(), typeList)
            spinner_group.adapter = spinnerAdapter
        }
    }

    override fun addEnquiryResponse(response: AddEnquiryResponse) {
        loadingDialog.dismiss()
        // On success the description and all three attachments are cleared. The attachment rows
        // keep their visibility and isHuman stays true, so a further submit needs no new reCAPTCHA
        // check.
        if (response.status) {
            Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
            et_description.setText("")
            fileUri1 = null
            tv_attach_file_value_1.text = ""
            fileUri2 = null
            tv_attach_file_value_2.text = ""
            fileUri3 = null
            tv_attach_file_value_3.text = ""
        } else {
            showErrorDialog(requireContext(), response.message)
        }
    }

    private fun openFieChooser(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        val mimetypes = arrayOf("image/jpeg", "image/png", "application/pdf")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory, named from
     * the current time; submit uses it to hold a scaled-down image. The !! throws if that
     * directory is unavailable.
     */
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            absolutePath
        }
    }

    override fun showLoading() {
        loadingDialog.show()
    }

    override fun hideLoading() {
        Log.d("test_data", "hideLoading")
        loadingDialog.dismiss()
    }

    /**
     * Sends the reCAPTCHA token and the secret as form fields to the URL returned by serverUrl,
     * then reads the JSON reply. A true "success" field switches the box icon to its checked
     * state, makes submit clickable and sets isHuman.
     */
    internal fun handleSiteVerify(tokenResult: String?) {
        val stringRequest: StringRequest =
            object : StringRequest(Request.Method.POST,
                serverUrl("https://www.google.com/recaptcha/api/siteverify"),
                Response.Listener { response: String? ->
                    try {
                        val jsonObject = JSONObject(response)
                        // A false success only shows the error codes and leaves isHuman unchanged.
                        if (jsonObject.getBoolean("success")) {
                            iv_box.visibility = View.GONE
                            iv_check_in.visibility = View.VISIBLE
                            btn_submit.isClickable = true
                            isHuman = true
                            Toast.makeText(context, "Success", Toast.LENGTH_LONG).show()
                        } else {
                            // if success is false then this block is invoke
                            Toast.makeText(context, jsonObject.getString("error-codes").toString(), Toast.LENGTH_LONG).show()
                        }
                    } catch (ex: Exception) {
                        // A reply that is not JSON or lacks the "success" field lands here and is
                        // treated like a failed check.
                        Log.d("test_data", "JSON exception: " + ex.message)
                        isHuman = false
                        showErrorDialog(requireContext(), getString(R.string.verify_you_are_human))
                    }
                }, Response.ErrorListener { error: VolleyError ->
                    Log.d("test_data", "Error message: " + error.message)
                    isHuman = false
                    showErrorDialog(requireContext(), getString(R.string.verify_you_are_human))
                }) {
                override fun getParams(): Map<String, String> {
                    val params: MutableMap<String, String> =
                        HashMap()
                    params["secret"] = SECRET_KEY
                    // getParams runs when Volley builds the body, so the !! would throw then on a
                    // null token; listener only calls this with a non-empty token.
                    params["response"] = tokenResult!!
                    return params
                }
            }
        // Waits up to 50000 ms and retries once before the error listener runs.
        stringRequest.retryPolicy =
            DefaultRetryPolicy(50000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        queue.add(stringRequest)
    }

    override fun listener() {
        // Starts the reCAPTCHA challenge. An empty token is ignored, and a failure is only logged,
        // so the user sees no message and isHuman keeps its value.
        ll.setOnClickListener {
            SafetyNet.getClient(requireContext()).verifyWithRecaptcha(SITE_KEY)
                .addOnSuccessListener { response ->
                    response.tokenResult
                    if (response.tokenResult.isNotEmpty()) {
                        handleSiteVerify(response.tokenResult)
                    }
                }.addOnFailureListener { e ->
                    if (e is ApiException) { // An error occurred when communicating with the reCAPTCHA service. Refer to the
                        // status code to handle the error appropriately.
                        Log.d(
                            "test_data",
                            "Error: " + CommonStatusCodes.getStatusCodeString(e.statusCode)
                        )
                    } else {
                        // A different, unknown type of error occurred.
                        Log.d("test_data", "Error: " + e.message)
                    }
                }
        }

        // Each selection restyles the selected row and stores the English name of the matching
        // record in type, whatever language is displayed.
        spinner_group.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val view = parent!!.selectedView
                view!!.findViewById<ImageView>(R.id.iv_drop_down).visibility = View.VISIBLE

                parent.findViewById<ConstraintLayout>(R.id.cl).setBackgroundResource(R.color.colorSpinner)

                // position indexes inquiryTypeList directly, which holds because typeList was
                // built from it in the same order.
                type = inquiryTypeList[position].engName
                Log.d("test_data", type)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Each slot can be picked from both its choose label and its value label, and picking
        // again replaces the earlier Uri for that slot.
        tv_choose_file_1.setOnClickListener {
            openFieChooser(FILE_1_CODE)
        }
        tv_attach_file_value_1.setOnClickListener {
            openFieChooser(FILE_1_CODE)
        }

        tv_choose_file_2.setOnClickListener {
            openFieChooser(FILE_2_CODE)
        }
        tv_attach_file_value_2.setOnClickListener {
            openFieChooser(FILE_2_CODE)
        }

        tv_choose_file_3.setOnClickListener {
            openFieChooser(FILE_3_CODE)
        }
        tv_attach_file_value_3.setOnClickListener {
            openFieChooser(FILE_3_CODE)
        }

        // While slot 1 is empty, the add icon picks a file for it; once it shows a name, the icon
        // reveals slot 2 instead. Example: after picking a.pdf, a tap here shows the second row.
        iv_add_1.setOnClickListener {
            if (tv_attach_file_value_1.text.toString().isEmpty())
                openFieChooser(FILE_1_CODE)
            else {
                tv_attach_file_value_2.visibility = View.VISIBLE
                iv_add_2.visibility = View.VISIBLE
                iv_remove_2.visibility = View.VISIBLE
            }
        }
        // No handler hides the slot 1 row; removing only empties it, so one attachment row stays
        // visible.
        iv_remove_1.setOnClickListener {
            tv_attach_file_value_1.text = ""
            fileUri1 = null
        }

        iv_add_2.setOnClickListener {
            if (tv_attach_file_value_2.text.toString().isEmpty())
                openFieChooser(FILE_2_CODE)
            else {
                tv_attach_file_value_3.visibility = View.VISIBLE
                iv_add_3.visibility = View.VISIBLE
                iv_remove_3.visibility = View.VISIBLE
            }
        }
        // Hiding slot 2 does not clear or hide slot 3, so a file already in slot 3 is still sent.
        iv_remove_2.setOnClickListener {
            tv_attach_file_value_2.text = ""
            fileUri2 = null
            tv_attach_file_value_2.visibility = View.GONE
            iv_add_2.visibility = View.GONE
            iv_remove_2.visibility = View.GONE
        }

        // Slot 3 is the last, so its add icon always opens the picker.
        iv_add_3.setOnClickListener {
            openFieChooser(FILE_3_CODE)
        }
        iv_remove_3.setOnClickListener {
            tv_attach_file_value_3.text = ""
            fileUri3 = null
            tv_attach_file_value_3.visibility = View.GONE
            iv_add_3.visibility = View.GONE
            iv_remove_3.visibility = View.GONE
        }

        btn_submit.setOnClickListener {
            // Nothing is built or sent unless the email check (in Enquiry mode), the description
            // check and the reCAPTCHA flag all pass.
            if (checkValidation()) {
                val uploadCoverPhotoFile : MultipartBody.Part?
                if (fileUri1 != null) {
                    // Copies the picked content into the cache directory under its display name,
                    // because the upload body is built from a File rather than the Uri. A later
                    // file with the same name overwrites that copy.
                    var selectedFileDescriptor = requireActivity().contentResolver.openFileDescriptor(fileUri1!!, "r", null)!!
                    val fileDescriptor = selectedFileDescriptor.fileDescriptor
                    val inputStream = FileInputStream(fileDescriptor)
                    var file = File(requireActivity().cacheDir, getFileName(requireActivity().contentResolver, fileUri1!!))
                    val outputStream = FileOutputStream(file)
                    inputStream.copyTo(outputStream)
                    outputStream.close()
                    inputStream.close()
                    selectedFileDescriptor.close()

                    // Check image size
                    val fileType1 = getFileName(requireActivity().contentResolver, fileUri1!!).split(".").last()
                    Log.d("test_file", "fileType1 = $fileType1")
                    // Only names ending in jpeg, jpg or png, ignoring case, are decoded and
                    // measured; PDFs and other names skip resizing.
                    if (fileType1.equals("jpeg", true) || fileType1.equals("jpg", true) || fileType1.equals("png", true)) {
                        val photoPath = file.absolutePath
                        val bitmap = BitmapFactory.decodeFile(photoPath)
                        Log.d(
                            "test_size",
                            "width = " + bitmap.width.toString() + " & height = " + bitmap.height
                        )

                        // Images up to 1000 pixels wide are sent as copied. Wider ones keep their
                        // aspect ratio with integer math: a 4000 by 3000 image becomes 1000 by
                        // 750, since 3000 * 1000 / 4000 = 750.
                        if (bitmap.width > 1000) {
                            val imgHeight = bitmap.height * 1000 / bitmap.width
                            Log.d("test_size", "height = $imgHeight")

                            // Scale down to a width of 1000 and upload the scaled copy instead
                            val resize = Bitmap.createScaledBitmap(bitmap, 1000, imgHeight, false)
                            val bytes = ByteArrayOutputStream()
                            // The scaled copy is written as JPEG at quality 100, even for a PNG
                            // source, into a new file from createImageFile, while fileType1 still
                            // holds the original extension.
                            resize.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                            file = createImageFile()
                            val fo = FileOutputStream(file)
                            fo.write(bytes.toByteArray())
                            fo.close()
                        } else {
                            Log.d("test_data", "<")
                        }
                    } else {
                        Log.d("test_data", "<")
                    }

                    // UploadRequestBody receives the final file, either the cache copy or the
                    // scaled JPEG, along with the extension taken from the display name.
                    val requestBody1 = UploadRequestBody(file, fileType1)

                    // The part is named file1 and carries the file's own name, which for a scaled
                    // image is the generated JPEG_ name.
                    uploadCoverPhotoFile = MultipartBody.Part.createFormData("file1", file.name, requestBody1)
                } else {
                    // An empty slot still sends a file1 part with an empty name and an empty text
                    // body, so the request always carries all three file parts.
                    val fileNameRequestBody = RequestBody.create(
                        "text/plain".toMediaTypeOrNull(),
                        ""
                    )
                    uploadCoverPhotoFile = MultipartBody.Part.createFormData("file1", "", fileNameRequestBody)
                }

                val uploadFile2 : MultipartBody.Part?
                if (fileUri2 != null) {
                    // Same copy, measure and scale steps as slot 1, applied to fileUri2 and sent
                    // as the file2 part.
                    var selectedFileDescriptor = requireActivity().contentResolver.openFileDescriptor(fileUri2!!, "r", null)!!
                    val fileDescriptor = selectedFileDescriptor.fileDescriptor
                    val inputStream = FileInputStream(fileDescriptor)
                    var file = File(requireActivity().cacheDir, getFileName(requireActivity().contentResolver, fileUri2!!))
                    val outputStream = FileOutputStream(file)
                    inputStream.copyTo(outputStream)
                    outputStream.close()
                    inputStream.close()
                    selectedFileDescriptor.close()

                    // Check image size
                    val fileType1 = getFileName(requireActivity().contentResolver, fileUri2!!).split(".").last()
                    Log.d("test_file", "fileType1 = $fileType1")
                    if (fileType1.equals("jpeg", true) || fileType1.equals("jpg", true) || fileType1.equals("png", true)) {
                        val photoPath = file.absolutePath
                        val bitmap = BitmapFactory.decodeFile(photoPath)
                        Log.d("test_size", "width = " + bitmap.width.toString() + " & height = " + bitmap.height)

                        if (bitmap.width > 1000) {
                            val imgHeight = bitmap.height * 1000 / bitmap.width
                            Log.d("test_size", "height = $imgHeight")

                            // Scale down to a width of 1000 and upload the scaled copy instead
                            val resize = Bitmap.createScaledBitmap(bitmap, 1000, imgHeight, false)
                            val bytes = ByteArrayOutputStream()
                            resize.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                            file = createImageFile()
                            val fo = FileOutputStream(file)
                            fo.write(bytes.toByteArray())
                            fo.close()
                        } else {
                            Log.d("test_data", "<")
                        }
                    } else {
                        Log.d("test_data", "<")
                    }

                    val requestBody1 = UploadRequestBody(file, fileType1)

                    uploadFile2 = MultipartBody.Part.createFormData("file2", file.name, requestBody1)
                } else {
                    val fileNameRequestBody = RequestBody.create(
                        "text/plain".toMediaTypeOrNull(),
                        ""
                    )
                    uploadFile2 = MultipartBody.Part.createFormData("file2", "", fileNameRequestBody)
                }

                val uploadFile3 : MultipartBody.Part?
                if (fileUri3 != null) {
                    // Same steps again for fileUri3, sent as the file3 part.
                    var selectedFileDescriptor = requireActivity().contentResolver.openFileDescriptor(fileUri3!!, "r", null)!!
                    val fileDescriptor = selectedFileDescriptor.fileDescriptor
                    val inputStream = FileInputStream(fileDescriptor)
                    var file = File(requireActivity().cacheDir, getFileName(requireActivity().contentResolver, fileUri3!!))
                    val outputStream = FileOutputStream(file)
                    inputStream.copyTo(outputStream)
                    outputStream.close()
                    inputStream.close()
                    selectedFileDescriptor.close()

                    // Check image size
                    val fileType1 = getFileName(requireActivity().contentResolver, fileUri3!!).split(".").last()
                    Log.d("test_file", "fileType1 = $fileType1")
                    if (fileType1.equals("jpeg", true) || fileType1.equals("jpg", true) || fileType1.equals("png", true)) {
                        val photoPath = file.absolutePath
                        val bitmap = BitmapFactory.decodeFile(photoPath)
                        Log.d("test_size", "width = " + bitmap.width.toString() + " & height = " + bitmap.height)

                        if (bitmap.width > 1000) {
                            val imgHeight = bitmap.height * 1000 / bitmap.width
                            Log.d("test_size", "height = $imgHeight")

                            // Scale down to a width of 1000 and upload the scaled copy instead
                            val resize = Bitmap.createScaledBitmap(bitmap, 1000, imgHeight, false)
                            val bytes = ByteArrayOutputStream()
                            resize.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                            file = createImageFile()
                            val fo = FileOutputStream(file)
                            fo.write(bytes.toByteArray())
                            fo.close()
                        } else {
                            Log.d("test_data", "<")
                        }
                    } else {
                        Log.d("test_data", "<")
                    }

                    val requestBody1 = UploadRequestBody(file, fileType1)

                    uploadFile3 = MultipartBody.Part.createFormData("file3", file.name, requestBody1)
                } else {
                    val fileNameRequestBody = RequestBody.create(
                        "text/plain".toMediaTypeOrNull(),
                        ""
                    )
                    uploadFile3 = MultipartBody.Part.createFormData("file3", "", fileNameRequestBody)
                }

                // The text fields go as form parts. status is sent as the type field, and type,
                // the spinner's English name, as the enquiry type, empty if nothing was selected.
                val rbDescription = RequestBody.create(MultipartBody.FORM, et_description.text.toString())
                val rbType = RequestBody.create(MultipartBody.FORM, status)
                val rbEmail = RequestBody.create(MultipartBody.FORM, et_email.text.toString())
                val rbEnquiryType = RequestBody.create(MultipartBody.FORM, type)
                // A guest sends the fixed user ID written here instead of USER_ID.
                val userId = if (isGuest()) "20120" else USER_ID.toString()
                val rbUserID = RequestBody.create(MultipartBody.FORM, userId)

                // Parts are passed in the order addEnquiry declares. The dialog is shown right
                // after, and addEnquiryResponse or showErrorMessage closes it.
                mPresenter.addEnquiry(uploadCoverPhotoFile, uploadFile2, uploadFile3, rbDescription, rbType, rbEmail, rbEnquiryType, rbUserID)
                loadingDialog.show()
            }
        }
    }

    /**
     * Stops at the first failing check: email first in Enquiry mode, then description, then
     * reCAPTCHA. The first two put an error on the field, and the last shows a dialog.
     */
    private fun checkValidation() : Boolean {
        // Email
        if (status == "Enquiry") {
            if (et_email.text.isEmpty()) {
                et_email.error = getString(R.string.require)
                return false
            }
        }

        // Description
        if (et_description.text.isEmpty()) {
            et_description.error = getString(R.string.require)
            return false
        }

        // Recaptcha
        if (!isHuman) {
            showErrorDialog(requireContext(), getString(R.string.verify_you_are_human))
            return false
        }

        return true
    }

    /**
     * Handles any failed request; it closes the loading dialog so the form can be used again.
     */
    override fun showErrorMessage(message: String) {
        loadingDialog.dismiss()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Canceled picks are ignored, so the slot keeps its earlier file. On RESULT_OK the request
     * code picks the slot and its display name is shown, which also makes that slot's add icon
     * reveal the next row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == FILE_1_CODE) {
                fileUri1 = data!!.data!!
                tv_attach_file_value_1.text = getFileName(requireActivity().contentResolver, fileUri1!!)
            } else if (requestCode == FILE_2_CODE) {
                fileUri2 = data!!.data!!
                tv_attach_file_value_2.text = getFileName(requireActivity().contentResolver, fileUri2!!)
            } else if (requestCode == FILE_3_CODE) {
                fileUri3 = data!!.data!!
                tv_attach_file_value_3.text = getFileName(requireActivity().contentResolver, fileUri3!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells the presenter the fragment is gone, after the base class has run its own teardown.
        mPresenter.onDestroy()
    }
}
