/*
 * Click handler on the home screen that opens a fixed page in the app's WebViewActivity. Any
 * message from the access check is shown through HomeMessageLambda as a snackbar. startActivity is
 * called unconditionally once checkAccessNoStore returns.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;

import com.c2d.lattsaung.view.activities.HomeActivity;
import com.c2d.lattsaung.view.activities.WebViewActivity;

public final class IpCheckClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public IpCheckClickListener(HomeActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // AdHelper.checkAccessNoStore runs before WebViewActivity starts, and the page address is
        // passed in the "website_link" extra.
        AdHelper.checkAccessNoStore(activity, NoOpAction.INSTANCE, new HomeMessageLambda(activity));
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("website_link", "https://www.showmyip.com/");
        activity.startActivity(intent);
    }
}
