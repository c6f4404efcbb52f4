package app.db.migrations;

import app.db.schema.SchemaMigration;
import app.db.sqlite.SqlDatabase;

public final class Migration14To15 extends SchemaMigration {
    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // The INSERT must run before the DROP, otherwise every certificate row is lost; the rename
        // restores the name other code queries.
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate,isFilled) SELECT id,image, receivedDate,isFilled FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
