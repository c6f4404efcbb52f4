/*
 * Shows an editable profile screen with two banner ads, filled from the profile kept in the view
 * model's preferences. onCreate inflates the layout, starts both ad loads, reveals the update
 * button, attaches observers to the view model's categoriesLive and status streams, and then
 * copies the stored profile into the image, text and input fields. Clicks on the update button go
 * to a SaveProfileClickListener built with that same profile object.
 */
package com.c2d.lattsaung.view.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import ads.AdHelper
import com.c2d.lattsaung.R
import databinding.ProfileEditBinding
import app.ui.ActivityResultObserver
import app.ui.ProfileUpdateObserver
import app.ui.SaveProfileClickListener
import app.util.ImageLoader
import app.viewmodel.ProfileViewModel

class ProfileEditActivity : AppCompatActivity() {

    lateinit var binding: ProfileEditBinding
    val viewModel: ProfileViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        binding = ProfileEditBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.run {
            profileEditBannerAds1.loadAd(AdHelper.buildRequest())
            profileEditBannerAds2.loadAd(AdHelper.buildRequest())
        }
        showContent()

        viewModel.categoriesLive.observe(this, ProfileUpdateObserver(this))

        viewModel.getStatus().observe(this, ActivityResultObserver(this))
        // With no stored profile nothing is filled in and the update button gets no click
        // listener, so tapping it runs no handler.
        viewModel.preferences.profile?.let { profile ->
            profile.rankImageUrl?.let { ImageLoader.loadImage(binding.profileEditImg, it, "images/ranks/") }
            binding.profileEditPosition.text =
                getString(R.string.position_1_s, profile.rankNameEn)
            binding.profileEditLevel.text =
                getString(R.string.level_1_s, profile.rank)
            binding.profileEditName.setText(profile.name)
            binding.profileEditEmail.setText(profile.email)
            binding.profileEditUpdate.setOnClickListener(SaveProfileClickListener(this, profile))
        }
    }

    fun showContent() {
        binding.run {
            profileEditProgress.visibility = View.GONE
            profileEditUpdate.visibility = View.VISIBLE
        }
    }
}
