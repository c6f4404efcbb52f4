/*
 * Shows the signed-in user's profile from viewModel.preferences and lets the user save certificate
 * cards as JPEG images. refreshProfile rebuilds the screen from the stored profile and runs on
 * create, on every resume and whenever profileValue changes, so it must stay repeatable; a null
 * profile switches to the logged-out layout, where the edit button leads to login. Certificate
 * rows come from CertificateAdapter, which calls back into saveClick. That path captures the
 * clicked view to a bitmap, checks storage permissions and writes the image either through
 * MediaStore or as a file in the public Pictures directory.
 */
package com.c2d.lattsaung.view.activities

import app.ui.adapter.CertificateAdapter
import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.ItemProfile
import com.c2d.lattsaung.view.viewpods.AdsViewPod
import com.permissionx.guolindev.PermissionX
import app.binding.AbstractProfileBinding
import app.model.ItemCertificate
import app.ui.ProfileClickListener
import app.ui.ProfileCopyListener
import app.ui.ProfileDeviceClickListener
import app.ui.ProfileLoginClickListener
import app.state.LoadState
import app.util.ImageLoader
import app.util.ToastHelper.show as showToast
import app.viewmodel.ProfileViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.DateFormat
import java.util.Date

class ProfileActivity : AppCompatActivity(), CertificateAdapter.OnSaveClickListener {

    companion object{
        const val DEFAULT = 0

        /**
         * Renders the view as it looks now into a new ARGB_8888 bitmap of the same size: first its
         * background, or plain white when it has none, then the view itself. The view must be laid
         * out with a nonzero width and height, because createBitmap rejects zero dimensions.
         */
        fun captureView(view: View):Bitmap{
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            val bgDrawable = view.background
            if (bgDrawable != null) bgDrawable.draw(canvas)
            else canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            return returnedBitmap
        }
    }

    val viewModel: ProfileViewModel by viewModels()
    private lateinit var binding: AbstractProfileBinding

    /**
     * Both branches set the visibility of the copy and sync buttons and the edit button's icon and
     * listener, so calling this after a login or logout replaces those parts of the earlier state.
     */
    private fun refreshProfile() {
        val userProfile = viewModel.preferences.profile
        if (userProfile == null) {
            binding.profileImg.setImageResource(R.drawable.security)
            binding.profileEdit.setIconResource(R.drawable.ic_login)
            binding.profileCopySk.visibility = View.GONE
            binding.profileSync.visibility = View.GONE
            binding.profileRank.text = getString(R.string.position_1_s, "Unknown")
            binding.profileLevel.text = getString(R.string.level_1_s, "Unknown Rank")
            binding.profilePoints.text = getString(R.string.point_s_1_d, "0")
            binding.profileEdit.setOnClickListener(ProfileLoginClickListener(this))
        }
        else{
            // The data-binding variable fills the bound fields; the views handled below are set by
            // hand.
            binding.setProfile(userProfile)
            binding.profileCopySk.visibility = View.VISIBLE
            binding.profileSync.visibility = View.VISIBLE
            binding.profileEdit.setIconResource(R.drawable.ic_edit)
            // Without a rank image URL the image keeps what it showed before, such as the login
            // placeholder.
            userProfile.rankImageUrl?.let {
                ImageLoader.loadImage(binding.profileImg, it, "images/ranks/")
            }
            showCertificates(userProfile)
            binding.profileCopySk.setOnClickListener(ProfileCopyListener(userProfile,this))
            binding.profileEdit.setOnClickListener { handleEditClick() }
            binding.profileSync.setOnClickListener(ProfileDeviceClickListener(this))
        }

    }

    private fun saveCertificate(bitmap: Bitmap){
        // The millisecond timestamp gives each save its own name of the form
        // LattSaungCertificate-<millis>.jpg.
        val filename = "LattSaungCertificate-${System.currentTimeMillis()}.jpg"
        // From Android 10 (Q) on, the image goes through MediaStore into the Pictures collection
        // without a file path; if insert returns null, the stream stays null and nothing is
        // written.
        val outputStream: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentResolver?.let { resolver ->
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?.let { uri ->
                        resolver.openOutputStream(uri)
                    }
            }
        } else {
            // Before Q the file is opened directly in the shared Pictures directory, which is why
            // saveClick asks for the storage permissions.
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            FileOutputStream(image)
        }

        // use closes the stream even if compress throws; the JPEG is written at quality 100, and
        // the toast appears only when a stream was opened.
        outputStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            showToast(this, getString(R.string.save_certificate))
        }
    }

    private fun showCertificates(userProfile:ItemProfile) {
        // A null certificateCount counts as no certificates.
        if (userProfile.certificateCount == null || userProfile.certificateCount == 0) {
            binding.profileNoCertificate.visibility = View.VISIBLE
            binding.profileCertificates.visibility = View.GONE

        } else {
            binding.profileNoCertificate.visibility = View.GONE
            binding.profileCertificates.visibility = View.VISIBLE

            // Each entry repeats the user's name with today's date in the default locale format,
            // so a count of 3 gives three identical items; a null name adds null items, still one
            // for each count.
            val certificateList = ArrayList<ItemCertificate?>()
            val count = userProfile.certificateCount!!
            for (index in 0 until count) {
                val item = userProfile.name?.let {
                    val dateFormat = DateFormat.getDateInstance()
                    val date = dateFormat.format(Date())
                    ItemCertificate(
                        it,
                        date
                    )
                }
                certificateList.add(item)
            }
            val adapter = CertificateAdapter(this, certificateList,this)
            binding.profileCertificates.adapter = adapter

        }
    }

    /**
     * Held as a lambda so it can serve as the click handler; on return from the edit screen,
     * onResume reads the stored profile again.
     */
    private val handleEditClick = {
        Intent(this, ProfileEditActivity::class.java).also {
            startActivity(it)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val layoutInflater = layoutInflater
        val attachToRoot = false
        val inflateRoot = null
        // Inflating with no parent gives a detached root, which setContentView attaches after
        // super.onCreate.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_profile, inflateRoot, attachToRoot)
        // The first binding pass runs now, so it cannot later overwrite the logged-out texts.
        binding.executePendingBindings()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (binding.profileBanner.root as AdsViewPod).setUpAds(this)
        // The first refresh fills the screen before any observer fires; onResume runs it again
        // shortly after.
        refreshProfile()

        // ERROR reports a sync error and DATA success; LOADING, the starting value, says nothing.
        viewModel.getUpdateStatus().observe(this){

            if(it == LoadState.ERROR){
                showToast(this, getString(R.string.sync_error))
            }
            else if(it == LoadState.DATA){
                showToast(this, getString(R.string.sync_success))
            }
        }

        // The emitted value is ignored: any change triggers a full refresh that reads the stored
        // profile again.
        viewModel.profileValue.observe(this){
            refreshProfile()
        }

        binding.btnProfileBack.setOnClickListener(ProfileClickListener(this, 0))
    }


    /**
     * Runs on every return to the screen, so edits made in other activities show up without an
     * observer.
     */
    override fun onResume() {
        super.onResume()
        refreshProfile()
    }

    override fun saveClick(view: View) {
        // Permission is requested only when both storage permissions are denied; if either one is
        // held, the capture is saved at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // If the user does not grant all the requested permissions, nothing is saved and no
            // message is shown.
            PermissionX.init(this)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // The view is captured inside the callback, after the permission
                            // dialog closes.
                            saveCertificate(captureView(view))
                        }
                    }
        }
        else{
            //Save Certificate
            val certificate = captureView(view)
            saveCertificate(certificate)

        }
    }


}
