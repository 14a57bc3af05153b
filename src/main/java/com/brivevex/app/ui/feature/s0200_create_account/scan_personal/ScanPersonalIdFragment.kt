/*
 * Lets the user capture or pick an image of each side of an identity document and hands each image
 * to the view model for upload. Once the needed sides have an upload result, the user can submit
 * the customer request with the returned image references. Tapping a side records it in
 * facingImage and opens a picker dialog. Camera and gallery results both go through detachData,
 * which decodes the image and starts the upload. The state observer then stores the result per
 * side, redraws the preview, enables confirm when the required sides are done, and routes a
 * successful registration according to flags read from the fragment arguments.
 */
package com.brivevex.app.ui.feature.s0200_create_account.scan_personal

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.databinding.FragmentScanPersonalIdBinding
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.lifeStype.challenge.home.UploadFileUtils
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.account.devicetoken.GsonHelper
import okhttp3.MultipartBody
import java.io.File
import java.io.IOException

class ScanPersonalIdFragment :
    BaseMVVMFragment<FragmentScanPersonalIdBinding, ScanPersonalIdViewModel>() {

    /**
     * Parsed from the JSON string argument; when that argument is absent it stays null, isPassport
     * becomes false and the confirm tap does nothing.
     */
    private var customerRequest: CustomerRequest? = null
    /**
     * These three flags come from arguments, default to false, and only decide what happens after
     * RegisterSuccess and in the success dialog.
     */
    private var isOnboarding: Boolean = false
    private var isLoginSocial: Boolean = false
    private var isEditProfile: Boolean = false
    /**
     * True only when identityDocType is 1; it hides the back side, lets confirm enable with the
     * front alone, and makes uploads send TYPE_PASSPORT.
     */
    private var isPassport = false
    /**
     * Set to true by an upload success and to false by an upload error for that side; together
     * with isPassport they gate the confirm button.
     */
    private var frontIsUpload = false
    private var backIsUpload = false

    /**
     * Written by a container tap before the picker opens and read by both launcher callbacks,
     * because neither result says which side it belongs to.
     */
    private var facingImage = FRONT_IMAGE
    /**
     * The side whose upload was last started; upload results are applied to this side.
     */
    private var uploadingImage = FRONT_IMAGE
    /**
     * Kept as fields across the camera launch, because the TakePicture result carries only a
     * Boolean.
     */
    private var photoFile: File? = null
    private var takePictureUri: Uri? = null
    /**
     * Empty until that side's upload succeeds; holds the returned image value, which confirm
     * passes to onWaonRegister.
     */
    private var fontImage = ""
    private var backImage = ""
    override fun modelClass(): Class<ScanPersonalIdViewModel> {
        return ScanPersonalIdViewModel::class.java
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_scan_personal_id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onCreate(savedInstanceState)
        // With no arguments bundle, every flag stays false.
        isOnboarding = arguments?.getBoolean("EXTRA_ONBOARDING") ?: false
        isEditProfile = arguments?.getBoolean("EXTRA_EDIT_PROFILE") ?: false
        isLoginSocial = arguments?.getBoolean("EXTRA_LOGIN_SOCIAL") ?: false
        customerRequest = arguments?.getString("EXTRA_CUSTOMER_REQUEST")?.let {
            GsonHelper.fromJson<CustomerRequest>(
                CustomerRequest::class.java,
                it
            )
        }

        // Example: identityDocType 1 retitles the screen and removes the back-side title and
        // container; any other value or a null request keeps both sides.
        isPassport = customerRequest?.identityDocType == 1
        if (isPassport) {
            binding.textTitleCitizenCard.text = getString(R.string.scan_passport)
            binding.textTitleBackSide.visibility = View.GONE
            binding.llBackContainer.visibility = View.GONE
        }
    }

    override fun setOnClick() {
        super.setOnClick()
        // The side is recorded before the double-click check, so a rejected second tap still sets
        // facingImage.
        binding.llFontContainer.setOnClickListener {
            facingImage = FRONT_IMAGE
            if (!isDoubleClick()) {
                showImagePickerDialog(getPickPhotoListener(takePictureLauncher, galleryLauncher))
            }
        }
        binding.llBackContainer.setOnClickListener {
            facingImage = BACK_IMAGE
            if (!isDoubleClick()) {
                showImagePickerDialog(getPickPhotoListener(takePictureLauncher, galleryLauncher))
            }
        }
        // The button is disabled until the required sides are uploaded, and a null customerRequest
        // makes the tap a no-op.
        binding.tvConfirm.setOnClickListener {
            if (!isDoubleClick()) {
                customerRequest?.let { request ->
                    viewModel.onWaonRegister(request, fontImage, backImage)
                }
            }
        }
    }

    /**
     * Both callbacks ignore isStoragePermissionDenied; only the camera path checks a permission.
     */
    private fun getPickPhotoListener(
        takePictureLauncher: ActivityResultLauncher<Uri>,
        galleryLauncher: ActivityResultLauncher<Intent>
    ): ImagePickerDialog.IPickPhoto {
        return object : ImagePickerDialog.IPickPhoto {
            override fun onPickCamera(isStoragePermissionDenied: Boolean) {
                // If CAMERA is not yet granted, the request is launched and this pick ends, so the
                // user has to choose the camera again after granting.
                if (checkAndRequestPermissions()) {

                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        putExtra(
                            MediaStore.EXTRA_SCREEN_ORIENTATION,
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        )
                    }

                    // When no app can handle the capture intent, nothing is launched and no file
                    // is created.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        // Create the File where the photo should go
                        try {
                            // On IOException the trace is printed and photoFile keeps whatever
                            // value it already had.
                            photoFile = UploadFileUtils.createImageFile(requireContext())
                        } catch (ex: IOException) {
                            ex.printStackTrace()
                        }
                        photoFile?.also {
                            // FileProvider.getUriForFile needs a provider with this authority
                            // (package name plus ".provider") declared in the manifest, or it
                            // throws.
                            takePictureUri = FileProvider.getUriForFile(
                                requireContext(),
                                "${requireActivity().packageName}.provider",
                                photoFile!!
                            )
                            // TakePicture writes the full image into this content URI; the
                            // callback later reads it back through takePictureUri.
                            takePictureUri!!
                                .let(takePictureLauncher::launch)
                        }
                    }
                }
            }

            override fun onPickGallery(isStoragePermissionDenied: Boolean) {
                val i = Intent()
                i.type = "image/*"
                i.action = Intent.ACTION_OPEN_DOCUMENT
                galleryLauncher
                    .launch(Intent.createChooser(i, getString(R.string.select_camera_app)))
            }
        }
    }

    /**
     * The grant result is ignored; a camera pick only proceeds on a later tap once
     * checkSelfPermission reports the grant.
     */
    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Returns true only when CAMERA is already granted; otherwise it starts the request and
     * returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsLauncher.launch(Manifest.permission.CAMERA)
            return false
        }
        return true
    }

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // On a successful capture, the saved URI is processed as a camera image (false); on
            // cancel or failure, the empty file is deleted.
            if (it) {
                if (photoFile != null) {
                    detachData(
                        takePictureUri,
                        null,
                        facingImage.second,
                        if (isPassport) TYPE_PASSPORT else TYPE_CCCD_CHIP,
                        false,
                    )
                }
            } else {
                photoFile?.delete()
            }
        }

    private val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK || result.data == null) return@registerForActivityResult
            detachData(
                result.data?.data,
                result.data,
                facingImage.second,
                if (isPassport) TYPE_PASSPORT else TYPE_CCCD_CHIP,
                true,
            )
        }

    /**
     * Shared between detachData and the state observer; each new pick overwrites it, and a success
     * shows whatever it holds at that time.
     */
    private var currentBitmap: Bitmap? = null

    /**
     * mallId receives facingImage.second (0 front, 1 back), not a mall id. it2 is true for gallery
     * picks and false for camera captures and goes to resizeImage.
     */
    private fun detachData(
        uri: Uri?,
        intent: Intent?,
        mallId: Int,
        identityDocType: Int,
        it2: Boolean
    ) {
        // A null URI returns before any view or state changes, so no upload starts.
        if (uri == null) return
        // Pins the side for the result handlers, because facingImage changes on the next container
        // tap.
        uploadingImage = facingImage
        // Clears the old preview of the side being replaced; the new image appears only after the
        // upload succeeds.
        if (facingImage == FRONT_IMAGE) {
            binding.llFontContainer.findViewById<ImageView>(R.id.ivPhoto)
                .setImageDrawable(null)
        } else {
            binding.llBackContainer.findViewById<ImageView>(R.id.ivPhoto)
                .setImageDrawable(null)
        }
        binding.tvErrorMessage.visibility = View.GONE
        currentBitmap = UploadFileUtils.resizeImage(
            requireActivity(),
            intent,
            uri,
            it2
        )
        // The part sent now uses the form field "file"; a second part built from the same bitmap
        // under a side-specific key is kept on the view model.
        val imagePart: MultipartBody.Part =
            UploadFileUtils.buildMultiPartFromBitmap(currentBitmap, requireContext(), "file")
        val key =
            if (facingImage == FRONT_IMAGE) {
                MULTIPART_DOCUMENT_FRONT_FILE_KEY
            } else {
                MULTIPART_DOCUMENT_BACK_FILE_KEY
            }
        val dataImage: MultipartBody.Part =
            UploadFileUtils.buildMultiPartFromBitmap(currentBitmap, requireContext(), key)

        // Example: a back capture gives mallId 1, so backImagePart is set and the call sends "1",
        // "5" (or "2" for a passport) and "1".
        if (mallId == FRONT_IMAGE.second) {
            viewModel.frontImagePart = dataImage
        } else {
            viewModel.backImagePart = dataImage
        }
        viewModel.detachData(
            imagePart,
            mallId.toString(),
            identityDocType.toString(),
            "1"
        )
    }

    /**
     * Both branches start HomeActivity and then finish the host activity; only onboarding also
     * broadcasts REGISTER_MEMBER_SHIP_DONE.
     */
    private fun goHomeActivity() {
        if (isOnboarding) {
            val intent = Intent("REGISTER_MEMBER_SHIP_DONE")
            requireContext().sendBroadcast(intent)
            val intentHome = Intent(requireContext(), HomeActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task.
            intentHome.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intentHome)
        } else {
            val intentHome = Intent()
            intentHome.putExtra(CreateAccountActivity.EMAIL_REGISTER_SUCCESS, null as String?)
            intentHome.setClass(requireContext(), HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops the existing task and starts HomeActivity as its new
            // root.
            intentHome.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intentHome)
        }
        requireActivity().finish()
    }

    override fun initView() {
        super.initView()
        setTextHeader(getString(R.string.scan_personal_id_title))
        // Confirm starts disabled; only the state observer can enable it.
        isActiveConfirmButton(false)
    }

    override fun bindStateView() {
        super.bindStateView()
        viewModel.state.observe(this@ScanPersonalIdFragment) {
            when (it) {
                is ScanPersonalIdViewModel.ScanPersonalState.UploadFileError -> {
                    binding.tvErrorMessage.apply {
                        visibility = View.VISIBLE
                        text = it.errorMessage
                    }
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    // The side is taken from uploadingImage, set when the upload started, so
                    // tapping the other side before a response lands does not move the flag.
                    if (uploadingImage == FRONT_IMAGE) {
                        frontIsUpload = false
                    } else {
                        backIsUpload = false
                    }
                }

                is ScanPersonalIdViewModel.ScanPersonalState.UploadFileSuccess -> {
                    // The returned image value is stored for the pinned side and later sent on
                    // confirm.
                    if (uploadingImage == FRONT_IMAGE) {
                        frontIsUpload = true
                        fontImage = it.data.image
                    } else {
                        backIsUpload = true
                        backImage = it.data.image
                    }
                    // Shows currentBitmap, the last decoded image, in the container of the side
                    // whose upload was last started.
                    Glide.with(requireContext())
                        .load(currentBitmap)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(resources.getDimensionPixelSize(R.dimen._8sdp))
                        )
                        .into(
                            if (uploadingImage == FRONT_IMAGE) {
                                binding.llFontContainer.findViewById<ImageView>(R.id.ivPhoto)
                            } else {
                                binding.llBackContainer.findViewById<ImageView>(R.id.ivPhoto)
                            }
                        )
                }

                is ScanPersonalIdViewModel.ScanPersonalState.FormAlreadyExisting -> {
                    Toast.makeText(
                        requireContext(), getString(R.string.your_request_processing),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is ScanPersonalIdViewModel.ScanPersonalState.RegisterSuccess -> {
                    // Onboarding or social login takes precedence over edit profile; when none of
                    // the three is set, the mall detail is fetched with the saved mallId.
                    if (isOnboarding || isLoginSocial) {
                        showVerifySuccessDialog()
                    } else if (isEditProfile)
                        showDialogNotice()
                    else {
                        val id = SharedPreferencesUtil.getInstance().mallId
                        viewModel.getMallDetail(id)
                    }
                }

                is ScanPersonalIdViewModel.ScanPersonalState.RegisterFailure -> {
                    Toast.makeText(
                        requireContext(),
                        it.errorMessage ?: getString(R.string.your_request_fail),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                is ScanPersonalIdViewModel.ScanPersonalState.GoHomeActivity -> {
                    showVerifySuccessDialog()
                }
            }
            // Runs after every state. Example: a CCCD with only the front uploaded gives false; a
            // passport with the front uploaded gives true.
            isActiveConfirmButton(frontIsUpload && (isPassport || backIsUpload))
        }
    }

    /**
     * Sets the look and both the clickable and enabled flags, so a disabled button ignores taps.
     */
    private fun isActiveConfirmButton(isActive: Boolean) {
        if (isActive) {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_button_continue)
            binding.tvConfirm.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.button_inactive)
            binding.tvConfirm.setTextColor(resources.getColor(R.color.grey_828282))
        }
        binding.tvConfirm.isClickable = isActive
        binding.tvConfirm.isEnabled = isActive
    }

    /**
     * Non-cancelable notice with no close button; OK sets result code 2 on the host activity and
     * finishes it.
     */
    private fun showDialogNotice() {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_warning_has_header, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()
        dialogView.findViewById<ImageView>(R.id.imgRedeemState).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.facility_dialog_membership_success_title)
        dialogView.findViewById<TextView>(R.id.tvContent).text =
            getString(R.string.your_request_to_update_your_information)
        dialogView.findViewById<View>(R.id.viewHeader).visibility = View.GONE

        val okBtn = dialogView.findViewById<Button>(R.id.buttonOK)
        okBtn.text = getString(R.string.challenge_detail_age_enough)
        okBtn.setOnClickListener {
            if (!isDoubleClick()) {
                alertDialog.dismiss()
                requireActivity().setResult(2, Intent())
                requireActivity().finish()
            }
        }
        dialogView.findViewById<ImageView>(R.id.btnClose).visibility = View.GONE
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The picker dialog is created against activity and reports the user's choice through
     * iPickPhoto.
     */
    private fun showImagePickerDialog(iPickPhoto: ImagePickerDialog.IPickPhoto) {
        ImagePickerDialog(activity).apply {
            pickListener = iPickPhoto
            showTitle = false
            show()
        }
    }

    /**
     * Non-cancelable success dialog. OK returns result code 2 and finishes when isLoginSocial is
     * set; otherwise it goes to HomeActivity.
     */
    private fun showVerifySuccessDialog() {
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_verify_success, null)
        alertDialogBuilder.setView(dialogView)
        val alertDialog = alertDialogBuilder.create()
        dialogView.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.facility_dialog_membership_success_title)
        dialogView.findViewById<TextView>(R.id.tvContent).text =
            getString(R.string.your_request_processing)
        dialogView.findViewById<ImageView>(R.id.imgRedeemStateBG).visibility =
            View.VISIBLE
        dialogView.findViewById<View>(R.id.buttonOK).setOnClickListener {
            if (!isDoubleClick()) {
                alertDialog.dismiss()
                if (isLoginSocial) {
                    requireActivity().setResult(2, Intent())
                    requireActivity().finish()
                } else {
                    goHomeActivity()
                }
            }
        }
        dialogView.findViewById<ImageView>(R.id.btnClose).visibility = View.GONE
        // Transparent window background so only the inflated layout's own shape is visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The side pairs are compared by value, and their second element (0 front, 1 back) is what
     * detachData receives and sends.
     */
    companion object {
        const val MULTIPART_DOCUMENT_FRONT_FILE_KEY = "document_front_file"
        const val MULTIPART_DOCUMENT_BACK_FILE_KEY = "document_back_file"
        @JvmField
        val FRONT_IMAGE = Pair("front_image", 0)
        val BACK_IMAGE = Pair("back_image", 1)
        /**
         * Sent as the document type string: 5 for non-passport documents, 2 for a passport.
         */
        const val TYPE_CCCD_CHIP = 5
        const val TYPE_PASSPORT = 2
    }
}
