/*
 * Room migration from version 5 to 6 that rebuilds both CERTIFICATE and NOTIFICATION with
 * unchanged columns, each by copy, drop and rename.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");

        // This relies on NOTIFICATION already existing, as the 4 to 5 migration creates it;
        // without it the SELECT below fails.
        database.execSQL("CREATE TABLE notification_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, description TEXT NOT NULL, image TEXT NOT NULL, isRead INTEGER NOT NULL DEFAULT 0)");
        // Title, description and image are NOT NULL in the new table, so a null in any of them
        // aborts this copy.
        database.execSQL("INSERT INTO notification_new(id,title, description, image, isRead) SELECT id, title, description, image, isRead FROM NOTIFICATION");
        database.execSQL("DROP TABLE NOTIFICATION");
        database.execSQL("ALTER TABLE notification_new RENAME TO NOTIFICATION");
    }
}
