/*
 * One back-button click handler serves two detail screens. The kind code picks which activity type
 * the stored target is cast to, and then that activity's back handling runs.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.c2d.lattsaung.view.activities.CategoryDetailActivity;
import com.c2d.lattsaung.view.activities.RssDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackNavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public BackNavigationClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** @noinspection deprecation*/
	@Override
	public final void onClick(final View view) {
        // Kind 0 means the category detail screen, and any other value means the RSS detail
        // screen. If a kind is paired with the wrong activity, the first click throws
        // ClassCastException.
        switch (kind) {
            case 0:
                CategoryDetailActivity categoryActivity = (CategoryDetailActivity) target;
                Intrinsics.checkNotNullParameter(categoryActivity, "this$0");
                categoryActivity.onBackPressed();
                break;
            default:
                RssDetailActivity rssActivity = (RssDetailActivity) target;
                Intrinsics.checkNotNullParameter(rssActivity, "this$0");
                rssActivity.onBackPressed();
                break;
        }
	}
}
