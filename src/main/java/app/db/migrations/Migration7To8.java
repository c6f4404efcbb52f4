/*
 * Room migration from version 7 to 8 that rebuilds CERTIFICATE with an autoincrementing id and
 * copies every row across.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration7To8 extends Migration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        // Both sides list their columns by name, so the copy still lines up if the old table
        // stores them in a different order.
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
