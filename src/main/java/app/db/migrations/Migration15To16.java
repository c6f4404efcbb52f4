/*
 * Room migration from version 15 to 16 that rebuilds CERTIFICATE with an autoincrementing id and
 * copies every row across.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration15To16 extends Migration {
    public Migration15To16() {
        super(15, 16);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        // The drop comes after the copy so the rows survive, and before the rename so the name
        // CERTIFICATE is free when certificate_new takes it.
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
