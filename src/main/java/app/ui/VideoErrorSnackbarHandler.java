/*
 * Error callback for the video post screen. It shows the message in a snackbar anchored to the
 * binding's root coordinator layout.
 */
package app.ui;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ActivityVideoPostBinding;
import app.util.SnackbarHelper;
import com.c2d.lattsaung.view.activities.VideoPostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoErrorSnackbarHandler extends Lambda implements Function1 {
   public final VideoPostActivity activity;

   public VideoErrorSnackbarHandler(VideoPostActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a non-null String, or the cast or the Kotlin null check throws.
      String err = (String) value;
      Intrinsics.checkNotNullParameter(err, "err");
      ActivityVideoPostBinding binding = this.activity.binding;
      // Calling this before the activity's binding is assigned throws Kotlin's
      // uninitialized-property exception.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // A coordinator layout root lets the snackbar take part in that layout's child behaviours.
      CoordinatorLayout root = binding.root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      SnackbarHelper.show(root, err);
      return Unit.INSTANCE;
   }
}
