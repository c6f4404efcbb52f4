/*
 * Dialog button handler for the home screen. It closes the dialog, runs the supplied request
 * action, and then observes the profile view model's update status and profile value so their
 * results reach the activity.
 */
package app.ui;

import android.content.DialogInterface;

import com.c2d.lattsaung.view.activities.HomeActivity;

import app.observer.DeviceInvalidObserver;
import app.observer.UpdateStatusObserver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
   public final Function0 onRequest;
   public final HomeActivity activity;

   public HomeDialogClickListener(Function0 onRequest, HomeActivity activity) {
      this.onRequest = onRequest;
      this.activity = activity;
   }

   @Override
   public final void onClick(final DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(onRequest, "$onRequest");
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // The dialog is dismissed before the request runs, so it does not stay on screen while the
      // observers react.
      dialog.dismiss();
      onRequest.invoke();
      activity.getProfileViewModel().getUpdateStatus().observe(activity, new UpdateStatusObserver(activity));
      activity.getProfileViewModel().getProfileValue().observe(activity, new DeviceInvalidObserver(activity));
   }
}
