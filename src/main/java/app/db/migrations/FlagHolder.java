/*
 * Final FlagHolderBase subclass whose constructor creates two AtomicBoolean instances, each
 * starting false.
 */
package app.db.migrations;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder extends FlagHolderBase {
    public FlagHolder() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}
