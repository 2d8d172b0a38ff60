/*
 * Lets a signed-in user change their user name, phone number and profile picture, then sends the
 * change through a presenter. The presenter is built in onCreateView, before the layout's views
 * exist, and it reaches back into the screen through the EditProfileView methods: loading state,
 * stored data and server responses. A picked image is decoded, possibly downscaled, JPEG-encoded
 * and kept as Base64 in imgStr, while imageUri records its source so the save button can check the
 * file's size. A successful save updates the shared user globals and preferences, then restarts
 * the task on UserMainActivity.
 */
package com.zaldato.portal.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.zaldato.portal.R
import com.zaldato.portal.activity.UserMainActivity
import com.zaldato.portal.data.vos.EditProfileVO
import com.zaldato.portal.data.vos.LoginVO
import com.zaldato.portal.mvp.presenter.EditProfilePresenterImpl
import com.zaldato.portal.mvp.view.EditProfileView
import com.zaldato.portal.network.response.EditProfileResponse
import com.zaldato.portal.network.response.LoginResponse
import com.zaldato.portal.utils.IS_FB_USER
import com.zaldato.portal.utils.SECRET_KEY
import com.zaldato.portal.utils.TOKEN
import com.zaldato.portal.utils.USER_DESCRIBE_NAME
import com.zaldato.portal.utils.USER_EMAIL
import com.zaldato.portal.utils.USER_ID
import com.zaldato.portal.utils.USER_NAME
import com.zaldato.portal.utils.USER_PHONE
import com.zaldato.portal.utils.USER_PROFILE
import com.zaldato.portal.utils.URIPathHelper
import com.zaldato.portal.utils.encrypt
import com.zaldato.portal.utils.showErrorDialog
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import kotlinx.android.synthetic.main.fragment_edit_profile.*

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Acts as both the Android screen and the EditProfileView that EditProfilePresenterImpl calls back
 * into; the screen's state lives in the fields below and in the global user values imported from
 * utils.
 */
class EditProfileFragment : BaseFragment(), EditProfileView {
    companion object{
        /**
         * Request code for the image chooser; onActivityResult tells it apart from the permission
         * request, which uses code 10.
         */
        private const val PICK_IMAGE = 1

        fun newFragment():Fragment{
            return EditProfileFragment()
        }
    }

    private lateinit var mPresenter: EditProfilePresenterImpl
    private lateinit var loadingDialog : DialogPlus
    /**
     * Base64 JPEG of the last picked image; it keeps its initial value until a pick succeeds, and
     * updateData sends whatever it holds at that moment.
     */
    private var imgStr:String = ""
    private var oldPassword = ""
    /**
     * Set only after a successful pick in onActivityResult; while null, the save button skips the
     * file-size check and saves at once.
     */
    var imageUri: Uri? = null
    /**
     * Assigned only when the save button rejects an oversized picture.
     */
    lateinit var warningDialog: DialogPlus
    override fun init() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_profile, container, false)
        // The presenter must exist before mPresenter.onCreateView runs, and the synthetic view
        // accessors are not usable until the inflated view is returned and attached.
        setUpPresenter()
        mPresenter.onCreateView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter runs first so the views are set up before listeners are attached to
        // btn_save and iv_profile.
        mPresenter.onViewCreated()
        listener()
    }
    private fun setUpPresenter(){
        mPresenter = EditProfilePresenterImpl()
        mPresenter.initPresenter(this)
    }
    /**
     * The dialog cannot be cancelled, so it stays up until hideLoadingDialog or a screen change
     * removes it; its message text is forced visible.
     */
    override fun setUpLoadingDialog() {
        loadingDialog = DialogPlus.newDialog(activity as Context)
                .setContentHolder(ViewHolder(R.layout.dialog_loading))
                .setGravity(Gravity.CENTER)
                .setMargin(250,0,250,0)
                .setContentBackgroundResource(android.R.color.transparent)
                .setCancelable(false)
                .create()
        (loadingDialog.findViewById(R.id.tv_message) as TextView)
                .visibility = View.VISIBLE
    }


    override fun  loadData(){
        // An empty global user name is treated as having no stored profile; the picture is then
        // hidden, which also removes the tap target for picking a new image.
        if (USER_NAME.isNotEmpty()){
            et_user_name.setText(USER_NAME)
            et_describe_name.setText(USER_DESCRIBE_NAME)
            et_phone_no.setText(USER_PHONE)
            // Falls back to the app icon when the stored profile URL fails to load.
            Glide.with(this@EditProfileFragment)
                    .load(USER_PROFILE)
                    .error(R.mipmap.icon_mnp)
                    .into(iv_profile)
        }else{
            iv_profile.visibility = View.GONE
        }
    }


    private fun end() {

    }

    /**
     * Compresses at JPEG quality 100 and encodes with NO_WRAP, so the result is one line with no
     * line breaks inside it.
     */
    private fun encodeTobase64(image: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        val imageEncoded = Base64.encodeToString(b, Base64.NO_WRAP)
        Log.e("LOOK", imageEncoded)
        Log.d("test_data", imageEncoded!!)
        return imageEncoded
    }
    /**
     * Every field is encrypted with SECRET_KEY before being packed into EditProfileVO in the order
     * its constructor expects; only the user id, phone number and user name carry values from this
     * screen.
     */
    fun updateData() {
        Log.d("test_image", imgStr)
        val user_id = encrypt(USER_ID.toString(), SECRET_KEY)
        val old_password = encrypt("", SECRET_KEY)
        val new_password = encrypt("", SECRET_KEY)
        val confirm_password = encrypt("", SECRET_KEY)
        val phone = encrypt(et_phone_no.text.toString(), SECRET_KEY)
        val username = encrypt(et_user_name.text.toString(), SECRET_KEY)
        val email = encrypt("", SECRET_KEY)
        val dob = encrypt("", SECRET_KEY)
        val address = encrypt("", SECRET_KEY)
        // The picture is sent as plain Base64, not encrypted
        val editProfileVO = EditProfileVO(
                user_id,
                old_password,
                new_password,
                confirm_password,
                phone,
                imgStr,
                username,
                email,
                dob,
                address
        )
        // The request is handed to the presenter first; the loading dialog then stays up until the
        // presenter asks to hide it or a response arrives.
        mPresenter.editProfile(editProfileVO)
        loadingDialog.show()
    }


    private fun callPasswordDialog() {
        val warningDialog = DialogPlus.newDialog(context!!)
                .setContentHolder(ViewHolder(R.layout.password_dialog))
                .setGravity(Gravity.CENTER)
                .setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(android.R.color.transparent)
                .setCancelable(false)
                .create()
        val et_old_password = warningDialog.findViewById(R.id.et_old_password) as EditText
        (warningDialog.findViewById(R.id.btn_ok) as Button).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (et_old_password.text.length >= 8){
                    oldPassword = et_old_password.text.toString()
                    if (IS_FB_USER){
                        updateData()
                    }else{
                        // Verify the old password by logging in again before saving
                        mPresenter.login(
                                LoginVO(
                                        encrypt(USER_EMAIL, SECRET_KEY),
                                        encrypt(oldPassword, SECRET_KEY)
                                )
                        )
                    }
                    warningDialog.dismiss()
                    loadingDialog.show()
                }else{
                    et_old_password.error = getString(R.string.require_at_least_8_length_register)
                }
            }
        })
        warningDialog.show()
    }


    private fun listener() {
        btn_save.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (imageUri != null) {
                    // Size is taken from the file behind the URI, in whole kilobytes by integer
                    // division: 1,536,000 bytes gives 1500 KB and 1 MB, so this picture is
                    // refused.
                    val path = URIPathHelper().getPath(context!!, imageUri!!)
                    val file = File(path)
                    val  size: Long = file.length()
                    val sizeInKB = size/1024
                    val sizeInMB = sizeInKB/1024
                    Log.d("test_size","size = $sizeInMB mb")
                    Log.d("test_size","size = $sizeInKB kb")
                    // Pictures larger than 1000 KB are refused with a warning
                    if (sizeInKB > 1000 ){
                        warningDialog = DialogPlus.newDialog(context)
                                .setContentHolder(ViewHolder(R.layout.warning_dialog))
                                .setGravity(Gravity.CENTER)
                                .setMargin(0, 0, 0, 0)
                                .setContentBackgroundResource(android.R.color.transparent)
                                .setCancelable(false)
                                .create()
                        // The OK button only closes the warning; nothing is saved, and the user
                        // must pick a smaller picture before saving again.
                        warningDialog.findViewById(R.id.btn_ok).setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                warningDialog.dismiss()
                            }
                        })
                        warningDialog.show()
                    }else{
                        updateData()
                    }
                } else {
                    updateData()
                }
            }
        })
        iv_profile.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Without storage read permission it asks for it with request code 10, and
                // onRequestPermissionsResult opens the chooser once the permission is granted.
                if (ContextCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 10)
                } else {
                    selectImage()
                }
            }
        })

    }

    /**
     * Opens a chooser for any image type; the chosen content URI comes back in onActivityResult
     * under PICK_IMAGE.
     */
    private fun selectImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Profile"), PICK_IMAGE)
    }

    private fun getRealPathFromURI(contentUri: Uri): String? {
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = activity!!.contentResolver.query(contentUri, proj, null, null, null)!!
        var res : String? =null
        if (cursor.moveToFirst()) {
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            res = cursor.getString(column_index)
        }
        cursor.close()
        return res
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        // Guarded so a dismiss is never attempted on a dialog that is not showing.
        if (loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
    }

    override fun editProfileResponse(editProfileResponse: EditProfileResponse) {
        // Status "1" marks success; any other status shows the server message and leaves the
        // globals and preferences unchanged.
        if (editProfileResponse.status == "1"){
            Toast.makeText(context!!,editProfileResponse.message, Toast.LENGTH_SHORT).show()
            USER_PHONE = et_phone_no.text.toString()
            USER_DESCRIBE_NAME = et_describe_name.text.toString()
            USER_NAME = et_user_name.text.toString()
            USER_PROFILE = editProfileResponse.profilePicture

            // Each value is written with its own editor and apply call, so each write is queued in
            // the background without blocking the UI.
            val sharedPreferences = context!!.getSharedPreferences("preference_user_db", Context.MODE_PRIVATE)
            sharedPreferences.edit()
                    .putString("preference_user_name", et_user_name.text.toString()).apply()
            sharedPreferences.edit()
                    .putString("preference_user_describe_name", et_describe_name.text.toString()).apply()
            sharedPreferences.edit()
                    .putString("preference_user_phone", et_phone_no.text.toString()).apply()
            sharedPreferences.edit()
                    .putString("preference_user_profile",editProfileResponse.profilePicture).apply()
            // finishAffinity closes this activity and those below it in the task, so the new main
            // screen starts fresh with the updated profile.
            startActivity(UserMainActivity.newIntent(context!!,false))
            activity!!.finishAffinity()
        }else{
            showErrorDialog(requireContext(),editProfileResponse.message)
        }
    }

    override fun loginResponse(loginResponse: LoginResponse) {
        // The server message is shown as a toast whatever the status; on failure it appears again
        // in the error dialog.
        Toast.makeText(context!!,loginResponse.message.toString(), Toast.LENGTH_SHORT).show()
        if (loginResponse.status == "1"){
            // The fresh token is kept in memory and in preferences before updateData resends the
            // profile.
            TOKEN = loginResponse.token
            context!!.getSharedPreferences("preference_user_db",Context.MODE_PRIVATE).edit()
                    .putString("preference_user_token", TOKEN).apply()
            updateData()
        }else{
            showErrorDialog(requireContext(),loginResponse.message)
        }
    }

    override fun showErrorMessage(message:String){
        showErrorDialog(requireContext(),message)
    }
    /**
     * Fits the longer side to maxSize and keeps the aspect ratio: 2000x1000 (ratio 2) becomes
     * 500x250, 800x1200 (ratio 0.667) becomes 333x500, and a square falls to the else branch as
     * 500x500. Smaller images are scaled up the same way, so 200x100 becomes 500x250.
     */
    fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap? {
        var width = image.width
        var height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        if (bitmapRatio > 1) {
            width = maxSize
            height = (width / bitmapRatio).toInt()
        } else {
            height = maxSize
            width = (height * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick is handled here; a cancelled chooser leaves imgStr and imageUri
        // as they were.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            var inputStream: InputStream? = null
            try {
                inputStream = context!!.contentResolver.openInputStream(data!!.data!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // If the stream cannot be opened, the method returns before imageUri or imgStr
                // change, so the previous selection stays in effect.
                return
            }
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            Log.d("test_data", "f Size = ${bitmap.width} * ${bitmap.height}")
            Bitmap.createScaledBitmap(bitmap,500,500,false)
            imageUri = data!!.data

            // This size check only chooses whether to downscale; for example, a 350 KB file is
            // re-encoded from a bitmap whose longer side is 500 pixels, while an 80 KB file is
            // encoded at full size.
            val path = URIPathHelper().getPath(requireContext(), imageUri!!)
            val file = File(path)
            val  size: Long = file.length()
            val sizeInKB = size/1024
            // Pictures over 100 KB are scaled down before encoding
            imgStr = if (sizeInKB>100){
                encodeTobase64(getResizedBitmap(bitmap,500)!!)!!
            }else{
                encodeTobase64(bitmap)!!
            }
            Log.d("test_data", "imgStr = $imgStr")
            val resizeBitmap = getResizedBitmap(bitmap,500)

            Log.d("test_size","size in = ${resizeBitmap!!.byteCount}")
            Log.d("test_size","resize width = ${getResizedBitmap(bitmap,500)!!.width}")
            Log.d("test_size","resizeheight = ${getResizedBitmap(bitmap,500)!!.height}")
            Log.d("test_size","origin width = ${bitmap.width}")
            Log.d("test_size","origin height = ${bitmap.height}")
            // The preview loads straight from the picked URI, not from the bitmap that was encoded
            // for upload.
            Glide.with(this)
                    .load(data.data)
                    .into(iv_profile)
        }else if (requestCode == 10){
            selectImage()
        }
    }


    private fun checkPermission(): Boolean {
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the storage permission opens the chooser; a denial or empty result does
        // nothing, and the next tap asks again.
        if (requestCode == 10 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage()
        }
    }




}
