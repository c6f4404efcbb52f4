package app.db.migrations;

import app.db.schema.SchemaMigration;
import app.db.sqlite.SqlDatabase;

public final class Migration7To8 extends SchemaMigration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // Recreates CERTIFICATE unchanged; the data copy must come before the drop, and the rename
        // restores the expected table name.
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
