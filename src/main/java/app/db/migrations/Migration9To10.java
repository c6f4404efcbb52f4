/*
 * Room migration from version 9 to 10 that rebuilds CERTIFICATE with an autoincrementing id and
 * copies every row across.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration9To10 extends Migration {
    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        // The rename works only because CERTIFICATE was dropped on the line above; otherwise the
        // two names would clash.
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
