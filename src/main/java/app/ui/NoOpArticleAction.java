/*
 * A zero-argument callback that does nothing. The article website click handler passes it to the
 * access check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpArticleAction extends Lambda implements Function0 {
	public static final NoOpArticleAction INSTANCE = new NoOpArticleAction();

	public NoOpArticleAction() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Unit.INSTANCE;
	}
}
