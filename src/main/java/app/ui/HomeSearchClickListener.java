/*
 * When its view is tapped, opens the search screen from the home screen, with the intent built by
 * the shared intent factory.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.navigation.IntentFactory;
import com.c2d.lattsaung.view.activities.HomeActivity;
import com.c2d.lattsaung.view.activities.SearchTreadingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSearchClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public HomeSearchClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(final View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // The home activity serves as the context and the search activity class as the destination.
      Intent intent = IntentFactory.create(activity, SearchTreadingActivity.class);
      activity.startActivity(intent);
   }
}
