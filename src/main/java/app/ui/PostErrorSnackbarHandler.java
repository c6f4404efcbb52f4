/*
 * Error callback for the post detail screen. It shows the message in a snackbar anchored to the
 * binding's root scroll view.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

import app.binding.ActivityPostDetailBinding;
import app.util.SnackbarHelper;
import com.c2d.lattsaung.view.activities.PostDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PostErrorSnackbarHandler extends Lambda implements Function1 {
   public final PostDetailActivity activity;

   public PostErrorSnackbarHandler(PostDetailActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      // The argument must be a non-null String, or the cast or the Kotlin null check throws.
      String err = (String) value;
      Intrinsics.checkNotNullParameter(err, "err");
      ActivityPostDetailBinding binding = this.activity.binding;
      // Calling this before the activity's binding is assigned throws Kotlin's
      // uninitialized-property exception.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // The root scroll view anchors the snackbar, so it appears over the whole post screen.
      NestedScrollView root = binding.root;
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      SnackbarHelper.show(root, err);
      return Unit.INSTANCE;
   }
}
