/*
 * Room migration from version 2 to 3 that rebuilds CERTIFICATE with a non-null integer id as
 * primary key, copying id, image and receivedDate.
 */
package app.db.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL, image TEXT NOT NULL, receivedDate TEXT NOT NULL, PRIMARY KEY(id))");
        // A null image or receivedDate in any old row breaks the new NOT NULL constraints and
        // makes this insert fail.
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate) SELECT id,image, receivedDate FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
