/*
 * Room migration from version 3 to 4 that adds an isFilled flag to CERTIFICATE and then rebuilds
 * the table to include it.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // This must run before the copy, because the SELECT below reads isFilled; each existing
        // row gets the default 0.
        database.execSQL("ALTER TABLE CERTIFICATE ADD COLUMN isFilled INTEGER NOT NULL DEFAULT 0");
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(id))");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate, isFilled) SELECT id,image,receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
