/*
 * A thirty-second countdown shown on the post detail screen. Each one-second tick writes the whole
 * seconds left into the countdown view, and finishing clears that text.
 */
package app.ui;

import android.os.CountDownTimer;

import app.binding.ActivityPostDetailBinding;
import com.c2d.lattsaung.view.activities.PostDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostCountdownTimer extends CountDownTimer {
   public final PostDetailActivity activity;

   @Override
   public void onTick(long millisUntilFinished) {
      ActivityPostDetailBinding binding = this.activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // Integer division truncates, so 29,500 ms left shows as "29 s".
      binding.countdownView.setText(millisUntilFinished / 1000 + " s");
   }

   @Override
   public void onFinish() {
      ActivityPostDetailBinding binding = this.activity.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      binding.countdownView.setText("");
   }

   public PostCountdownTimer(PostDetailActivity activity) {
      // The total is 30,000 ms with 1,000 ms ticks. Nothing is displayed until start() is called
      // on the timer.
      super(30000L, 1000L);
      this.activity = activity;
   }
}
