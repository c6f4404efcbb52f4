package app.ui;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;
import app.session.SessionStore;
import app.session.PrefsSessionStore;
import com.c2d.lattsaung.view.activities.ArticleDetailActivity;
import com.c2d.lattsaung.view.activities.WebViewActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rss.RssArticle;

/**
 * Opens the article's page in WebViewActivity and records the action.
 */
public final class ArticleWebsiteClickListener implements View.OnClickListener {
	public final RssArticle article;
	public final ArticleDetailActivity activity;

    public ArticleWebsiteClickListener(RssArticle article, ArticleDetailActivity activity) {
		this.article = article;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
        Intrinsics.checkNotNullParameter(article, "$it");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String link = article.link;
        // Prefers the article's link and falls back to its url when the link is null.
        if (link == null) {
            link = article.url;
        }

        String websiteLink = link;
        Intent intent;
        if (link != null) {
            intent = new Intent(activity, WebViewActivity.class);
            // Same extra key as the post and video listeners use for WebViewActivity.
            intent.putExtra("website_link", websiteLink);
        } else {
            intent = null;
        }

        // With neither a link nor a url there is no page to open.
        if (intent != null) {
            activity.startActivity(intent);
        }
        // The access check runs on every click, whether or not a link was found; its errors show as
        // toasts.
        AdHelper.checkAccess(activity, (SessionStore) ((Function1) PrefsSessionStore.provider.getValue()).invoke(activity), NoOpArticleAction.INSTANCE, new ArticleErrorHandler(activity));
	}
}
