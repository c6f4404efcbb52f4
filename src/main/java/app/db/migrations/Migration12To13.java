package app.db.migrations;

import app.db.schema.SchemaMigration;
import app.db.sqlite.SqlDatabase;

public final class Migration12To13 extends SchemaMigration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // Same rebuild as earlier steps: copy into certificate_new, drop CERTIFICATE, then rename
        // so queries keep using the original table name.
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
