/*
 * Handles the submit tap on the account-creation screen. It reads the username and password fields
 * from the activity's binding and puts a required error on the first empty one. When both have
 * text, it builds a profile request and sends it from a coroutine in the view model's scope on the
 * IO dispatcher. It then attaches observers for the view model's status and categories live data
 * to the activity, so the results of the request reach the screen.
 */
package app.ui;

import android.os.Build;
import android.view.View;

import app.binding.ActivityCreateAccBinding;
import app.callback.CreateAccountCategoriesObserver;
import app.observer.CreateAccountStatusObserver;
import app.viewmodel.ProfileCreateFetch;
import app.viewmodel.ProfileViewModel;
import com.c2d.lattsaung.R;
import com.c2d.lattsaung.model.data.ItemProfileRequest;
import com.c2d.lattsaung.view.activities.CreateAccActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAccountClickListener implements View.OnClickListener {
    public final CreateAccActivity activity;

    public CreateAccountClickListener(CreateAccActivity activity) {
       this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
       Intrinsics.checkNotNullParameter(activity, "this$0");
       // Each read of the binding repeats this check, so a tap before the binding is assigned
       // throws Kotlin's uninitialized-property exception.
       ActivityCreateAccBinding binding = activity.binding;
       if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
       }

       // The field text is read as a plain String, so an empty field gives length 0 and leads to
       // the required error below.
       String username = String.valueOf(((TextInputEditText) binding.usernameField).getText());
       ActivityCreateAccBinding passwordBinding = activity.binding;
       if (passwordBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
       }

       String password = String.valueOf(((TextInputEditText) passwordBinding.passwordField).getText());
       // This holds whichever input layout gets the required error. The success path returns early
       // and never uses it.
       Object errorLayout;
       if (username.length() == 0) {
          ActivityCreateAccBinding layoutBinding = activity.binding;
          if (layoutBinding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("binding");
             throw null;
          }

          errorLayout = layoutBinding.usernameLayout;
       } else {
          // The username is checked first, so when both fields are empty only the username layout
          // shows the error.
          if (password.length() != 0) {
             String device = Build.DEVICE;
             String timestamp = String.valueOf(System.currentTimeMillis());
             // The request carries the entered credentials, the device name and the current time
             // in milliseconds as text. Its other fields are empty strings and zeros.
             ItemProfileRequest request = new ItemProfileRequest("", username, password, Integer.valueOf(0), "", Integer.valueOf(0), device, timestamp);
             ProfileViewModel viewModel = activity.getViewModel();
             BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileCreateFetch(viewModel, request).fetch(continuation));
             // Each successful submit attaches new observer instances. They are bound to the
             // activity's lifecycle, so they stop receiving updates once it is destroyed.
             activity.getViewModel().getStatus().observe(activity, new CreateAccountStatusObserver(activity));
             activity.getViewModel().getCategoriesLive().observe(activity, new CreateAccountCategoriesObserver(activity));
             return;
          }

          ActivityCreateAccBinding layoutBinding = activity.binding;
          if (layoutBinding == null) {
             Intrinsics.throwUninitializedPropertyAccessException("binding");
             throw null;
          }

          errorLayout = layoutBinding.passwordLayout;
       }

       ((TextInputLayout) errorLayout).setError(activity.getString(R.string.required));
    }
}
