/*
 * Room migration from version 1 to 2 that rebuilds CERTIFICATE with a non-null integer id as
 * primary key, copying id, image and receivedDate.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL, image TEXT NOT NULL, receivedDate TEXT NOT NULL, PRIMARY KEY(id))");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate) SELECT id,image, receivedDate FROM CERTIFICATE");
        // The old table is dropped only after its rows are copied, and then the new table takes
        // over its name.
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
