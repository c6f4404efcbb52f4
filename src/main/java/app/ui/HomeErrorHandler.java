package app.ui;

import app.util.ToastHelper;
import com.c2d.lattsaung.view.activities.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows an error string as a toast on the home screen; a null message throws before anything is
 * shown.
 */
public final class HomeErrorHandler extends Lambda implements Function1 {
   public final HomeActivity activity;

   public HomeErrorHandler(HomeActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      String err = (String) value;
      Intrinsics.checkNotNullParameter(err, "err");
      ToastHelper.show(activity, err);
      return Unit.INSTANCE;
   }
}
