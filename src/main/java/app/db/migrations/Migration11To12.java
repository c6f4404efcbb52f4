/*
 * Room schema step from version 11 to 12 that rebuilds the certificate table with isFilled
 * defaulting to 0.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration11To12 extends Migration {
    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Same rebuild as earlier steps: copy into certificate_new, drop CERTIFICATE, then rename
        // so queries keep using the original table name.
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        // Copies ids as they are, so existing rows keep their keys. A NULL in any copied column
        // breaks a NOT NULL rule, because an explicit NULL does not take the default, and the
        // migration then throws.
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
