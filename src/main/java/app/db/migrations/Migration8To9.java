/*
 * Room migration from version 8 to 9 that rebuilds CERTIFICATE with an autoincrementing id and
 * copies every row across.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration8To9 extends Migration {
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        // Ids are copied explicitly, so rows keep their numbers, and AUTOINCREMENT continues above
        // the largest copied id.
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
