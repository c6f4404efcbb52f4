/*
 * Shows home screen error messages as toasts. It works both as a one-argument callback and as a
 * live-data observer that passes non-null values to that same callback.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.util.ToastHelper;
import com.c2d.lattsaung.view.activities.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeErrorHandler extends Lambda implements Function1, Observer {
   public final HomeActivity activity;

   public HomeErrorHandler(HomeActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      // A non-String value fails this cast. A null only arrives when the callback is invoked
      // directly, because the observer path filters out nulls.
      String err = (String) value;
      Intrinsics.checkNotNullParameter(err, "err");
      ToastHelper.show(activity, err);
      return Unit.INSTANCE;
   }

   /**
    * Observed on the application's error state: a stored error text is shown, a null one is not.
    */
   @Override
   public void onChanged(Object value) {
      if (value != null) {
         invoke(value);
      }
   }
}
