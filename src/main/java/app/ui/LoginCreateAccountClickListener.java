/*
 * A tap on this view opens the account-creation screen from the login screen. The shared intent
 * factory builds the intent, with the login activity as context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.navigation.IntentFactory;
import com.c2d.lattsaung.view.activities.CreateAccActivity;
import com.c2d.lattsaung.view.activities.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCreateAccountClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginCreateAccountClickListener(LoginActivity activity) {
       this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
       Intrinsics.checkNotNullParameter(activity, "this$0");
       Intent intent = IntentFactory.create(activity, CreateAccActivity.class);
       activity.startActivity(intent);
    }
}
