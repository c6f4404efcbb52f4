package com.c2d.lattsaung.view.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import base.BaseActivity
import bindings.LoginBinding
import com.c2d.lattsaung.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import handlers.BackClickListener
import handlers.CreateAccountClickListener
import handlers.LoginClickListener
import handlers.LoginObserver
import status.LoginCreateStatusObserver
import app.viewmodel.ProfileViewModel
import views.ChildViews

/**
 * Login screen. Its views are looked up by hand from the inflated layout instead of through
 * generated binding code.
 */
class LoginActivity : BaseActivity() {
    private lateinit var binding: LoginBinding
    private val profileViewModel: ProfileViewModel by viewModels()

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val rootView = this.layoutInflater.inflate(R.layout.activity_login, null, false)
        // Every view is required; the id of the first missing one is reported
        var id = R.id.btnLoginBack
        val btnLoginBack = ChildViews.find(rootView, R.id.btnLoginBack) as MaterialButton?
        if (btnLoginBack != null) {
            id = R.id.login_btn
            val loginBtn = ChildViews.find(rootView, R.id.login_btn) as MaterialButton?
            if (loginBtn != null) {
                id = R.id.login_create_acc
                val createAcc = ChildViews.find(rootView, R.id.login_create_acc) as MaterialButton?
                if (createAcc != null) {
                    id = R.id.login_progress
                    val progress =
                        ChildViews.find(rootView, R.id.login_progress) as CircularProgressIndicator?
                    if (progress != null) {
                        id = R.id.login_secret_key
                        val secretKey =
                            ChildViews.find(rootView, R.id.login_secret_key) as TextInputEditText?
                        if (secretKey != null) {
                            id = R.id.login_secret_key_outline
                            val secretKeyOutline = ChildViews.find(
                                rootView,
                                R.id.login_secret_key_outline
                            ) as TextInputLayout?
                            if (secretKeyOutline != null) {
                                // The layout's root must be a CoordinatorLayout, otherwise this
                                // cast throws.
                                binding = LoginBinding(
                                    rootView as CoordinatorLayout,
                                    btnLoginBack,
                                    loginBtn,
                                    createAcc,
                                    progress,
                                    secretKey,
                                    secretKeyOutline
                                )

                                // super.onCreate runs only once every view has been found. A
                                // missing view throws before the activity is created.
                                super.onCreate(savedInstanceState)
                                setContentView(binding.root)

                                showLoginForm()

                                binding.createAccount
                                    .setOnClickListener(CreateAccountClickListener(this))

                                binding.loginButton.setOnClickListener(LoginClickListener(this))

                                binding.loginBtnBack.setOnClickListener(BackClickListener(this))

                                profileViewModel.trendingLive.observe(this, LoginObserver(this))
                                profileViewModel.createStatus.observe(
                                    this,
                                    LoginCreateStatusObserver(this)
                                )
                                // Success exits here. Falling out of the nesting means some view
                                // was null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name so the error names the missing view.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Idle state: progress hidden, and both the login and create-account buttons visible.
     */
    fun showLoginForm() {
        binding.submitProgress.setVisibility(View.GONE)
        binding.loginButton.setVisibility(View.VISIBLE)
        binding.createAccount.setVisibility(View.VISIBLE)
    }
}
