/*
 * When tapped, opens a post's web link in the in-app web view, passing the link as the
 * "website_link" extra. It then runs the ad access check with the session store from the shared
 * provider.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.session.PrefsSessionStore;
import ads.AdHelper;
import com.c2d.lattsaung.model.data.PostItemWithoutAd;
import com.c2d.lattsaung.view.activities.PostDetailActivity;
import com.c2d.lattsaung.view.activities.WebViewActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PostWebsiteClickListener implements View.OnClickListener {
    public final PostItemWithoutAd item;
    public final PostDetailActivity activity;

    public PostWebsiteClickListener(PostItemWithoutAd item, PostDetailActivity activity) {
       this.item = item;
       this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
       final PostItemWithoutAd post = this.item;
       // These checks fail fast with a Kotlin exception if the listener was built with a null post
       // or activity.
       Intrinsics.checkNotNullParameter(post, "$this_apply");
       Intrinsics.checkNotNullParameter(activity, "this$0");
       String webLink = post.getWebLink();
       // A post without a web link does nothing at all: no screen opens and no access check runs.
       if (webLink != null) {
          Intent intent = new Intent(activity, WebViewActivity.class);
          intent.putExtra("website_link", webLink);
          activity.startActivity(intent);
          // The ad step runs only after the web view is started; its errors show as a snackbar on
          // this screen.
          AdHelper.checkAccess(activity, (PrefsSessionStore) ((Function1) PrefsSessionStore.provider.getValue()).invoke(activity), NoOpPostAction.INSTANCE, new PostErrorSnackbarHandler(activity));
       }

    }
}
