/*
 * Event listener that ignores every event it receives.
 */
package app.ui;

import app.events.Event;
import app.events.EventListener;

public final class ArticleNoOpListener implements EventListener {
	@Override
	public final void onEvent(final Event event) {
	}
}
