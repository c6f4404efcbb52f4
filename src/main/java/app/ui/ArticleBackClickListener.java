/*
 * Click handler that runs the article detail activity's back handling when its view is tapped, the
 * same as pressing the system back button.
 */
package app.ui;

import android.view.View;

import com.c2d.lattsaung.view.activities.ArticleDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleBackClickListener implements View.OnClickListener {
	public final ArticleDetailActivity activity;

	public ArticleBackClickListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
	}
}
