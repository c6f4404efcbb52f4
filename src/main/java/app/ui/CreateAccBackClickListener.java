/*
 * Back-button click handler shared by the account-creation and web view screens. The kind code
 * chooses which activity type the target is cast to before its back handling is called.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.c2d.lattsaung.view.activities.CreateAccActivity;
import com.c2d.lattsaung.view.activities.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAccBackClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public CreateAccBackClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** @noinspection deprecation*/
	@Override
	public final void onClick(final View view) {
        // Kind 0 casts to the account-creation activity, and every other value casts to the web
        // view activity. Pairing a kind with the wrong activity throws ClassCastException on the
        // first click.
        switch (kind) {
            case 0:
                CreateAccActivity createAccActivity = (CreateAccActivity) target;
                Intrinsics.checkNotNullParameter(createAccActivity, "this$0");
                createAccActivity.onBackPressed();
                break;
            default:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int initialValue = WebViewActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                webViewActivity.onBackPressed();
                break;
        }
	}
}
