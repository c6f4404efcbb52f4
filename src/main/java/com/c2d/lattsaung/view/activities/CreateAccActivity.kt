/*
 * Account-creation screen. It binds the layout, shows the create button with the progress
 * indicator hidden, and hands create and back clicks to listener objects built with this activity.
 * resetLoadingState is public, so code holding this activity can return the screen to that idle
 * state.
 */
package com.c2d.lattsaung.view.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.c2d.lattsaung.R
import app.binding.ActivityCreateAccBinding
import app.ui.CreateAccBackClickListener
import app.ui.CreateAccountClickListener
import app.viewmodel.ProfileViewModel

class CreateAccActivity : AppCompatActivity() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    lateinit var binding: ActivityCreateAccBinding
    /**
     * Created on first access and scoped to this activity, so it survives configuration changes.
     */
    val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCreateAccBinding.bind(
            layoutInflater.inflate(R.layout.activity_create_acc, null, false)
        )
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        resetLoadingState()
        binding.createBtn.setOnClickListener(
            CreateAccountClickListener(this)
        )
        binding.back.setOnClickListener(
            CreateAccBackClickListener(this, 0)
        )
    }

    /**
     * Sets the idle state: progress hidden and create button visible. onCreate calls it before the
     * click listeners are attached.
     */
    fun resetLoadingState() {
        binding.progress.visibility = View.GONE
        binding.createBtn.visibility = View.VISIBLE
    }
}
