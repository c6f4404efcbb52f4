/*
 * Click handler that runs the post detail activity's back handling when its view is tapped, the
 * same as a system back press.
 */
package app.ui;

import android.view.View;

import com.c2d.lattsaung.view.activities.PostDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PostBackClickListener implements View.OnClickListener {
	public final PostDetailActivity activity;

	public PostBackClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
	}
}
