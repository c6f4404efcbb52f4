/*
 * Builds the login screen by inflating its layout and looking up its six views by hand, failing
 * with the resource name of the first one that is missing. Once every view is found, it creates
 * the binding, shows the form, attaches the three button listeners and observes two
 * ProfileViewModel streams. All setup, including super.onCreate, happens only on that success
 * path.
 */
package com.c2d.lattsaung.view.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.binding.ActivityLoginBinding
import com.c2d.lattsaung.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.LoginBackClickListener
import app.ui.LoginCreateAccountClickListener
import app.ui.LoginSubmitClickListener
import app.ui.LoginResultObserver
import status.LoginCreateStatusObserver
import app.viewmodel.ProfileViewModel

class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    val profileViewModel: ProfileViewModel by viewModels()

    companion object{
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val rootView = this.layoutInflater.inflate(R.layout.activity_login, null, false)
        // Every view is required; the id of the first missing one is reported
        var id = R.id.btnLoginBack
        val btnLoginBack = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnLoginBack)
        if (btnLoginBack != null) {
            id = R.id.login_btn
            val loginBtn = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.login_btn)
            if (loginBtn != null) {
                id = R.id.login_create_acc
                val createAcc = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.login_create_acc)
                if (createAcc != null) {
                    id = R.id.login_progress
                    val progress =
                        ViewBindings.findChildViewById<CircularProgressIndicator>(rootView, R.id.login_progress)
                    if (progress != null) {
                        id = R.id.login_secret_key
                        val secretKey =
                            ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.login_secret_key)
                        if (secretKey != null) {
                            id = R.id.login_secret_key_outline
                            val secretKeyOutline = ViewBindings.findChildViewById<TextInputLayout>(
                                rootView,
                                R.id.login_secret_key_outline
                            )
                            if (secretKeyOutline != null) {
                                // The cast requires the layout root to be a CoordinatorLayout; any
                                // other root throws ClassCastException.
                                binding = ActivityLoginBinding(
                                    rootView as CoordinatorLayout,
                                    btnLoginBack,
                                    loginBtn,
                                    createAcc,
                                    progress,
                                    secretKey,
                                    secretKeyOutline
                                )

                                // super.onCreate is reached only after all lookups succeed. When a
                                // view is missing, the exception below is thrown before it.
                                super.onCreate(savedInstanceState)
                                setContentView(binding.root)

                                showLoginForm()

                                binding.createAccount
                                    .setOnClickListener(LoginCreateAccountClickListener(this))

                                binding.loginButton.setOnClickListener(LoginSubmitClickListener(this))

                                binding.loginBtnBack.setOnClickListener(LoginBackClickListener(this))

                                // Login results and account creation status come through two
                                // separate LiveData streams, each with its own observer.
                                profileViewModel.trendingLive.observe(this, LoginResultObserver(this))
                                profileViewModel.getCreateStatus().observe(
                                    this,
                                    LoginCreateStatusObserver(this)
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Puts the screen into its idle form state: the spinner is hidden and both buttons are
     * visible. It is also called during onCreate.
     */
    fun showLoginForm() {
        binding.submitProgress.setVisibility(View.GONE)
        binding.loginButton.setVisibility(View.VISIBLE)
        binding.createAccount.setVisibility(View.VISIBLE)
    }
}
