/*
 * Lets the user photograph or pick the front and back of an ID card, shrinks each image to a
 * bitmap and uploads it through RegisterKycViewModel, then fills name, birth date, address and ID
 * number from the front side's result. Every server reply comes back as a KycState on
 * viewModel.kycState and goes through handleState, which sets the per-side upload flags and
 * enables confirm only once both sides are uploaded. facingImage is set by the front or back tap
 * and is read by every launcher callback and by handleState to decide which side a result belongs
 * to, so each result has to arrive before the other side is tapped. Confirm either verifies the ID
 * number or, after a saved 301/303 KycError, loads the profile and sends a CustomerRequest built
 * from the profile, stored preferences and card data.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.view

import android.content.DialogInterface
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.brivevex.app.R
import com.brivevex.app.common.utils.DialogUtils
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.databinding.FragmentRegisterKycBinding
import com.brivevex.app.network.kyc.models.KycErrorResponseData
import com.brivevex.app.network.redeem.model.CustomerInformation
import com.brivevex.app.ui.base.mvvm.BaseMVVMFragment
import com.brivevex.app.ui.feature.lifeStype.challenge.home.UploadFileUtils
import com.brivevex.app.ui.feature.s0200_create_account.model.CustomerRequest
import com.brivevex.app.ui.feature.s0200_create_account.scan_personal.ScanPersonalIdFragment
import com.brivevex.app.ui.feature.tabmore.ImagePickerDialog
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.register.viewmodel.RegisterKycViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import java.io.IOException
import okhttp3.MultipartBody

class RegisterKYCFragment : BaseMVVMFragment<FragmentRegisterKycBinding, RegisterKycViewModel>() {
    
    companion object {
        /**
         * Each pair holds a label and a side index; the index (0 or 1) is sent as side, and the
         * whole pair is compared by equality against facingImage.
         */
        private val FRONT_IMAGE = Pair("front_image", 0)
        private val BACK_IMAGE = Pair("back_image", 1)
        const val TYPE_CMT_CCCD = 0
        const val TYPE_CCCD_CHIP = 5

        // The error dialogs of this screen close on their button (KycDialogClickRouter kinds 0 to 4).
        @JvmStatic fun dismissUploadError(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun dismissCameraErrorDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun dismissProfileError(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun dismissCreateFormError(dialog: DialogInterface, which: Int) = dialog.dismiss()
        @JvmStatic fun dismissKycErrorDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }

    override fun modelClass(): Class<RegisterKycViewModel> {
        return RegisterKycViewModel::class.java
    }

    /**
     * Each flag is set true on that side's upload success (front also on a 301/303 error) and
     * false on an upload error; their AND decides at the end of handleState whether confirm is
     * enabled.
     */
    private var frontIsUpload = false
    private var backIsUpload = false

    /**
     * The temp capture file and its FileProvider content URI handed to the camera app;
     * handleCameraResultFailure deletes the file and nulls both.
     */
    var photoFile: File? = null
    var takePictureUri: Uri? = null

    /**
     * Reassigned on every front or back tap, before the picker opens, and read later when the
     * asynchronous result comes back.
     */
    private var facingImage = FRONT_IMAGE


    /**
     * fontImage is the image URL from 301/303 error data and backImage the URL from a back upload
     * success; both are sent as documentFront and documentBack in the form request.
     */
    private var fontImage: String? = ""
    private var backImage: String? = ""
    /**
     * The last resized bitmap, kept so the upload result handler can display exactly what was
     * uploaded.
     */
    private var currentBitmap: Bitmap? = null


    override fun getLayoutResID(): Int {
        return R.layout.fragment_register_kyc
    }

    /**
     * Returns true only when camera permission is already granted; otherwise it starts the request
     * and returns false, and since permissionsLauncher's callback does nothing, the user has to
     * pick the camera option again after granting.
     */
    fun checkAndRequestPermissions(): Boolean {
        val permission = Manifest.permission.CAMERA
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsLauncher.launch(permission)
            return false
        }
        return true
    }

    /**
     * Creates a temp PNG in the app's external Pictures folder and wraps it through the
     * "<package>.provider" authority; FileProvider.getUriForFile throws if that authority has no
     * matching provider entry in the manifest.
     */
    private fun takePicture() {
        photoFile = File.createTempFile(
            "capture",
            ".png",
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )

        takePictureUri = FileProvider.getUriForFile(
            requireContext().applicationContext,
            "${requireContext().applicationContext.packageName}.provider",
            photoFile!!
        )

        val permission = cameraPermission

        if(context == null) return

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            takePictureLauncher.launch(takePictureUri)
        } else {
            permissionsLauncher.launch(permission)
        }
    }

    /**
     * Shows the stored phone and starts with confirm disabled, because no side has been uploaded
     * yet.
     */
    override fun initView() {
        super.initView()
        setTextHeader(getString(R.string.title_register_kyc))
        val phone = SharedPreferencesUtil.getDefaultPreferences().phone
        binding.tvPhone.text = phone
        isActiveConfirmButton(false)
    }

    /**
     * facingImage is assigned before the isDoubleClick check, so it changes even when a rapid
     * second tap does not open the picker.
     */
    override fun setOnClick() {
        super.setOnClick()
        binding.frontImg.setOnClickListener {
            facingImage = FRONT_IMAGE
            if (!isDoubleClick())
                showImagePickerDialog(getPickPhotoListener(takePictureLauncher, galleryLauncher))
        }

        binding.backImg.setOnClickListener {
            facingImage = BACK_IMAGE
            if (!isDoubleClick())
                showImagePickerDialog(getPickPhotoListener(takePictureLauncher, galleryLauncher))
        }

        binding.confirmBtn.setOnClickListener { onVerifyClick() }
    }

    override fun bindStateView() {
        super.bindStateView()

        // Every state, success or error, goes through handleState, which also refreshes the
        // confirm button.
        viewModel.kycState.observe(this) { handleState(it) }
    }

    /**
     * Set by a 301 or 303 KycError and cleared by a new front upload success; while it is
     * non-null, confirm opens the create-form dialog instead of verification, and
     * createFormRequestWithProfileData does nothing while it is null.
     */
    private var savedKycError: RegisterKycViewModel.KycState.KycError? = null

    private fun handleState(state: RegisterKycViewModel.KycState) {
        when (state) {
            is RegisterKycViewModel.KycState.UploadFileError -> {
                binding.atvError.visibility = View.VISIBLE
                binding.atvError.text = state.message
                binding.atvError.visibility = View.VISIBLE
                // An upload error resets only the flag of the side currently chosen, so an already
                // uploaded other side keeps its flag.
                if (facingImage == FRONT_IMAGE) {
                    frontIsUpload = false
                } else {
                    backIsUpload = false
                }
            }
            is RegisterKycViewModel.KycState.UploadFileSuccess -> {
                // The if-expression both updates that side's state and yields the ivPhoto view
                // inside the tapped side's layout, which Glide fills below.
                val img = if (facingImage == FRONT_IMAGE) {
                    frontIsUpload = true
                    // A successful front upload fills the fields from state.detached.info, and
                    // clearing savedKycError sends the next confirm back to plain verification.
                    val kycInfo = state.detached.info
                    savedKycError = null

                    // Hiện dữ liệu lên UI
                    binding.tvName.setText(kycInfo.name)
                    binding.tvBirth.setText(kycInfo.birthDay)
                    binding.tvAddress.setText(kycInfo.address)
                    binding.edtCCCD.setText(kycInfo.idNumber)

                    binding.frontImg.findViewById<ImageView>(R.id.ivPhoto)

                } else {
                    // Only the back side's returned URL is kept; no text fields change for the
                    // back.
                    backImage = state.detached.documentBack
                    backIsUpload = true

                    binding.backImg.findViewById<ImageView>(R.id.ivPhoto)

                }

                // Displays the local bitmap that was just uploaded rather than a server copy,
                // center-cropped with corners rounded by the _8sdp dimension.
                Glide.with(requireContext())
                    .load(currentBitmap)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(resources.getDimensionPixelSize(R.dimen._8sdp))
                    )
                    .into(img)
            }
            is RegisterKycViewModel.KycState.RegisterSuccess -> {
                showVerifySuccessDialog()
            }
            is RegisterKycViewModel.KycState.KycError -> {
                val code = state.code;
                val message = state.message;
                // Codes 302 and any other unlisted code only show a closing dialog and change no
                // flags; 301 and 303 keep the error for the form flow.
                when (code) {
                    302 -> {
                        DialogUtils.showDialogWithTitle(
                            requireActivity(),
                            getString(R.string.kyc_error_title),
                            message,
                            getString(R.string.kyc_error_close),
                            { dialog, _ -> dialog.dismiss() }
                        )
                    }
                    301, 303 -> {
                        // A 301/303 reply counts as an accepted front: the flag is set and the
                        // fields are filled from state.data. If data is null, the fields are set
                        // to null text and fontImage becomes null. Example: front gets 301, then
                        // the back succeeds, so both flags are true and confirm is enabled, and
                        // tapping it opens showKycErrorDialog instead of calling callVerifyKyc.
                        savedKycError = state
                        val kycInfo = state.data
                        
// Lưu URL hình ảnh từ response
                        fontImage = kycInfo?.image

// Coi như hình đã upload thành công
                        frontIsUpload = true

// Hiện dữ liệu lên UI
                        binding.tvName.setText(kycInfo?.name)
                        binding.tvBirth.setText(kycInfo?.dateOfBirth)
                        binding.tvAddress.setText(kycInfo?.address)
                        binding.edtCCCD.setText(kycInfo?.idNumber)

// Xử lý hình ảnh
                        val img = binding.frontImg.findViewById<ImageView>(R.id.ivPhoto)


// Load hình vào ImageView
                        Glide.with(requireContext())
                            .load(currentBitmap)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(resources.getDimensionPixelSize(R.dimen._8sdp))
                            )
                            .into(img)
                    }
                    else -> {
                        DialogUtils.showDialogWithTitle(
                            requireActivity(),
                            getString(R.string.kyc_error_title),
                            message,
                            getString(R.string.kyc_error_close),
                            { dialog, _ -> dialog.dismiss() }
                        )
                    }
                }
            }

            is RegisterKycViewModel.KycState.ProfileLoaded -> {
                // Profile loaded successfully, now create form with detached data and original photos
                createFormRequestWithProfileData(state.profile)
            }
            is RegisterKycViewModel.KycState.ProfileLoadError -> {
                // Profile loading failed, but still proceed with form creation using detached data

                DialogUtils.showDialogWithTitle(
                    requireActivity(),
                    getString(R.string.kyc_error_title),
                    "Lỗi tải profile: ${state.message}. Tiếp tục với dữ liệu hiện tại.",
                    getString(R.string.kyc_error_close),
                    { dialog, _ ->
                        dialog.dismiss()
                        // Create form with available detached data
                        createFormRequestWithProfileData(null)
                    }
                )
            }

            is RegisterKycViewModel.KycState.CreateFormSuccess -> {
                showDialogCreateFormSuccess()
            }
            is RegisterKycViewModel.KycState.CreateFormError -> {
                DialogUtils.showDialogWithTitle(
                    requireActivity(),
                    getString(R.string.kyc_error_title),
                    state.message,
                    getString(R.string.kyc_error_close),
                    { dialog, _ -> dialog.dismiss() }
                )
            }
            else -> Unit
        }
        // Runs after every state, including the unhandled ones, so the button always matches the
        // two flags.
        isActiveConfirmButton(frontIsUpload && backIsUpload)
    }

    /**
     * Builds the picker callbacks: the camera option writes into a new image file through a
     * capture intent, and the gallery option opens a document picker for images.
     */
    private fun getPickPhotoListener(
        takePictureLauncher: ActivityResultLauncher<Uri>,
        pickPhotoLauncher: ActivityResultLauncher<Intent>
    ): ImagePickerDialog.IPickPhoto {
        return object : ImagePickerDialog.IPickPhoto {
            override fun onPickCamera(isUseBaoCao: Boolean) {
                // Without granted permission the tap only triggers the request and nothing else
                // happens.
                if (checkAndRequestPermissions()) {
                    try {
                        // If the file cannot be created, the stack trace is printed and the camera
                        // is not opened, with no message shown.
                        photoFile = UploadFileUtils.createImageFile(requireContext())
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return
                    }

                    if (photoFile != null) {
                        takePictureUri = FileProvider.getUriForFile(
                            requireContext(),
                            "${requireActivity().packageName}.provider",
                            photoFile!!
                        )

                        // Mở camera với file đó
                        val cameraIntent =
                            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                                putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri)
                                putExtra("android.intent.extras.CAMERA_FACING", 0)
                                // The grant flags let the external camera app write the photo into
                                // the content URI it was given.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            }

                        // When some app answers ACTION_IMAGE_CAPTURE the result goes to
                        // cameraLauncher; otherwise the same URI is handed to the TakePicture
                        // contract through takePictureLauncher.
                        if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
                            cameraLauncher.launch(cameraIntent)
                        } else {
                            takePictureLauncher.launch(takePictureUri!!)
                        }
                    }
                }
            }

            override fun onPickGallery(isUseBaoCao: Boolean) {
                val galleryIntent = Intent().apply {
                    type = "image/*"
                    action = Intent.ACTION_OPEN_DOCUMENT
                }
                val chooserIntent =
                    Intent.createChooser(galleryIntent, getString(R.string.select_camera_app))
                pickPhotoLauncher.launch(chooserIntent)
            }
        }
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess: Boolean ->
        if (isSuccess) {
            // Kiểm tra xem photoFile có tồn tại và không
            if (photoFile?.exists() == true) {
                val imageUri = takePictureUri

                // The photo exists at takePictureUri, so no result Intent is passed and the image
                // is treated as a camera image (isFromGallery false).
                detachData(imageUri, null, facingImage.second, 0, false)
            } else {
                // Xử lý trường hợp ảnh không tồn tại
                if (photoFile?.exists() == false) {
                    // The failure dialog appears only when the file is known to be missing; a null
                    // photoFile falls through silently.
                    handleCameraResultFailure()
                }
            }
        } else {
            // Xử lý trường hợp người dùng hủy chụp ảnh
            photoFile?.delete()
        }
    }


    /**
     * Same flow as takePictureLauncher, but the camera's result Intent is forwarded to detachData
     * along with the file URI.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (photoFile?.exists() == true) {
                val imageUri = takePictureUri

                // Pass the result.data from camera intent
                detachData(imageUri, result.data, facingImage.second, 0, false)
            } else {
                handleCameraResultFailure()
            }
        } else {
            photoFile?.delete()
        }
    }


    /**
     * Needs both RESULT_OK and a result Intent; a null data URI is dropped by detachData's null
     * check.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val imageUri: Uri? = result.data?.data

            // Pass the result.data Intent directly
            detachData(imageUri, result.data, facingImage.second, 0, true)
        }
    }

    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> }

    /**
     * A saved 301/303 error routes confirm into the create-form dialog; otherwise the typed ID
     * number is sent for verification.
     */
    private fun onVerifyClick() {
        if (savedKycError != null) {
            showKycErrorDialog(savedKycError)
        } else {
            viewModel.callVerifyKyc(binding.edtCCCD.text.toString())
        }
    }

    /**
     * Clears only the four text fields; the images and upload flags stay as they are.
     */
    private fun clearData() {
        binding.tvName.setText("")
        binding.tvBirth.setText("")
        binding.tvAddress.setText("")
        binding.edtCCCD.setText("")
    }

    private val cameraPermission = Manifest.permission.CAMERA

    /**
     * Shared by all three launchers, each passing type 0. It clears the target side's preview
     * (and, for the front, the text fields), hides the error, resizes the image, stores the named
     * parts for the form and starts the upload.
     */
    private fun detachData(imageUri: Uri?, data: Intent?, side: Int, type: Int, isFromGallery: Boolean) {
        if (imageUri == null) {
            return
        }

        // Decides the side from facingImage while side drives the part name; callers pass
        // facingImage.second, so the two agree.
        if (facingImage == FRONT_IMAGE) {
            clearData()
            binding.frontImg.findViewById<ImageView>(R.id.ivPhoto).setImageDrawable(null)
        } else {
            binding.backImg.findViewById<ImageView>(R.id.ivPhoto).setImageDrawable(null)
        }
        binding.atvError.visibility = View.GONE

        // Uses the result Intent and URI together with the gallery flag to get a reduced bitmap,
        // which is reused for display after the upload.
        currentBitmap = UploadFileUtils.resizeImage(requireActivity(), data, imageUri, isFromGallery)

        // The generic "file" part is uploaded now, while the side-specific parts are kept on the
        // viewModel and attached later to the form request.
        val currentFile : MultipartBody.Part = UploadFileUtils.buildMultiPartFromBitmap(currentBitmap, requireContext(), "file")

        // Compared against ScanPersonalIdFragment.FRONT_IMAGE.second, not this class's own
        // FRONT_IMAGE.
        if (side == ScanPersonalIdFragment.FRONT_IMAGE.second)
            viewModel.frontFilePart = UploadFileUtils.buildMultiPartFromBitmap(currentBitmap, requireContext(),"document_front_file")
        else
            viewModel.backFilePart = UploadFileUtils.buildMultiPartFromBitmap(currentBitmap, requireContext(),"document_back_file")

        // The outcome returns as UploadFileSuccess or UploadFileError through kycState.
        viewModel.callUploadFileKyc(
                currentFile,
                side,
                type)
    }

    /**
     * Shows a retry-labelled dialog that only dismisses, then drops the temp file so the next
     * capture starts with a new one.
     */
    private fun handleCameraResultFailure() {

        DialogUtils.showDialogWithTitle(
            requireActivity(),
            getString(R.string.camera_error_title),
            getString(R.string.camera_error_message),
            getString(R.string.camera_error_retry),
            { dialog, _ -> dialog.dismiss() }
        )

        // Clear temp file reference
        photoFile?.delete()
        photoFile = null
        takePictureUri = null
    }

    /**
     * Changes both the look and the enabled state, so an inactive button neither looks tappable
     * nor receives clicks.
     */
    private fun isActiveConfirmButton(isActive: Boolean) {
        if (isActive) {
            binding.confirmBtn.setBackgroundResource(R.drawable.bg_button_continue)
            binding.confirmBtn.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.confirmBtn.setBackgroundResource(R.drawable.button_inactive)
            binding.confirmBtn.setTextColor(
                resources.getColor(R.color.grey_828282
                )
            )
        }
        binding.confirmBtn.isClickable = (isActive)
        binding.confirmBtn.isEnabled = (isActive)
    }


    /**
     * The chosen listener decides whether the camera or the gallery flow starts; facingImage was
     * already set by the caller.
     */
    private fun showImagePickerDialog(pickPhotoListener: ImagePickerDialog.IPickPhoto) {
        ImagePickerDialog(activity).apply {
            this.pickListener = pickPhotoListener
            this.showTitle = false
            show()
        }
    }

    /**
     * Cancel only dismisses; the create-form button dismisses and starts the profile fetch that
     * leads to the form request.
     */
    private fun showKycErrorDialog(error: RegisterKycViewModel.KycState.KycError?) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.kyc_error_title))
            .setMessage(error?.message)
            .setNegativeButton(
                getString(R.string.kyc_error_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(
                getString(R.string.kyc_error_create_form)
            ) { dialog, _ ->
                dialog.dismiss()
                createFormRequest(error?.data)
            }
            .create()
            .show()
    }

    /**
     * Starts form creation by requesting the profile; the reply arrives as ProfileLoaded or
     * ProfileLoadError, and both lead to createFormRequestWithProfileData.
     */
    private fun createFormRequest(kycError: KycErrorResponseData?) {
        viewModel.callProfile()
    }

    /**
     * Each field is taken from the profile, or from default preferences when the profile or that
     * field is null; after ProfileLoadError the profile is null, so every field comes from
     * preferences and idNumberType is 0.
     */
    private fun createFormRequestWithProfileData(profile: CustomerInformation? = null) {
        if (savedKycError != null) {

            val fullName = profile?.fullName ?: SharedPreferencesUtil.getDefaultPreferences().fullName
            val phone = profile?.phone ?: SharedPreferencesUtil.getDefaultPreferences().phone
            val email = profile?.email ?: SharedPreferencesUtil.getDefaultPreferences().email
            val occTitle = profile?.occupationTitle ?: SharedPreferencesUtil.getDefaultPreferences().occupationTitle
            // Gender arrives as a string; a non-numeric value such as "abc" gives null from
            // toIntOrNull and falls back to the stored gender.
            val gender = profile?.gender?.toIntOrNull()?: SharedPreferencesUtil.getDefaultPreferences().gender
            val birthday = profile?.birthday ?: SharedPreferencesUtil.getDefaultPreferences().birthday
            val idNumber = profile?.identificationNumber ?: SharedPreferencesUtil.getDefaultPreferences().identificationNumber
            val address = profile?.address ?: SharedPreferencesUtil.getDefaultPreferences().address
            val idNumberType = profile?.identificationNumberType?: 0
            val province = profile?.provinceID ?: SharedPreferencesUtil.getDefaultPreferences().provinceID
            val ward = profile?.wardID ?: SharedPreferencesUtil.getDefaultPreferences().wardID
            val mall = profile?.mallID ?: SharedPreferencesUtil.getDefaultPreferences().mallID

            val kycError = savedKycError

            if (kycError != null) {
                // Data read from the ID card takes priority over the profile
                val text = kycError.data
                val nameText = text?.name ?: fullName
                val expDateText = text?.dateOfBirth ?: birthday
                val genText = text?.gender ?: gender
                val typeText = 1
                val idText = 268
                val idTextView = idNumberType
                val cccdText = text?.idNumber ?: idNumber
                val phoneText = phone
                val emailText = email
                val jobText = occTitle
                 // Ids of 0 or less become null, so a province of 0 is sent as null and 12 as 12;
                 // cityText holds the ward id and streetText the mall id.
                 val provinEid = if(province > 0) province else null
                val cityText = if(ward > 0) ward else null
                val streetText = if(mall > 0) mall else null
                val addrText = address
                val districtText = null
                val formOfResidenceText = 2
                val wardText = null

                // The constructor arguments are positional, so any change to CustomerRequest's
                // parameter order must be matched here.
                val bodyRequest =
                    CustomerRequest(
                        nameText,expDateText,genText,typeText,idText,idTextView,cccdText,phoneText,emailText,jobText,provinEid,cityText,addrText,
                        streetText,districtText,wardText,formOfResidenceText, null
                    )
                // Attaches the multipart files saved by detachData and the URLs kept from the
                // 301/303 data and the back upload.
                bodyRequest.isKYC = true
                bodyRequest.documentFrontFile = viewModel.frontFilePart
                bodyRequest.documentBackFile = viewModel.backFilePart
                bodyRequest.documentFront = fontImage
                bodyRequest.documentBack = backImage

                // The reply comes back as CreateFormSuccess or CreateFormError in handleState.
                viewModel.callCreateFormKyc(bodyRequest)
            }
        }
    }

    /**
     * A non-cancelable dialog whose OK button, guarded against double taps, dismisses it and
     * finishes the host activity; the transparent window lets the layout's own background show.
     */
    private fun showVerifySuccessDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_verify_success, null)
        builder.setView(dialogView)

        val alertDialog = builder.create()

        val mTitleDialog = dialogView.findViewById<TextView>(R.id.tvTitle)
        val mContentDialog = dialogView.findViewById<TextView>(R.id.tvContent)
        mTitleDialog.text = getString(R.string.title_congratulations)
        mContentDialog.text = getString(R.string.kyc_complete)

        val mImgRedeemState = dialogView.findViewById<ImageView>(R.id.imgRedeemStateBG)
        mImgRedeemState.visibility = View.VISIBLE

        val mButtonOK = dialogView.findViewById<View>(R.id.buttonOK)

        mButtonOK.setOnClickListener {
            if (!isDoubleClick()) {
                alertDialog.dismiss()
                activity?.finish()
            }
        }
            alertDialog.window
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            alertDialog.setCancelable(false)
            alertDialog.show()
    }

    /**
     * Hides the header, close button and state image; OK sets RESULT_OK on the activity before
     * finishing, so the caller can tell that the form was sent.
     */
    private fun showDialogCreateFormSuccess() {
        val builder = AlertDialog.Builder(requireContext())
        val customLayout = layoutInflater.inflate(R.layout.dialog_warning_has_header, null)
        builder.setView(customLayout)
        val dialog = builder.create()

        val mImgRedeemState = customLayout.findViewById<ImageView>(R.id.imgRedeemState)
        mImgRedeemState.visibility = View.GONE

        val mTitleTv = customLayout.findViewById<TextView>(R.id.tvTitle)
        mTitleTv.text = getString(R.string.facility_dialog_membership_success_title)
        val mContentTv = customLayout.findViewById<TextView>(R.id.tvContent)
        mContentTv.text = getString(R.string.your_request_to_update_your_information)

        val mViewHeader = customLayout.findViewById<View>(R.id.viewHeader)
        mViewHeader.visibility = View.GONE

        val mBtnOk = customLayout.findViewById<Button>(R.id.buttonOK)
        mBtnOk.text = getString(R.string.challenge_detail_age_enough)
        mBtnOk.setOnClickListener {
            dialog.dismiss()
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        val mBtnClose = customLayout.findViewById<ImageView>(R.id.btnClose)
        mBtnClose.visibility = View.GONE
        dialog.setCancelable(false)
        dialog.show()
    }
}
