package app.db.migrations;

import app.db.schema.SchemaMigration;
import app.db.sqlite.SqlDatabase;

public final class Migration2To3 extends SchemaMigration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SqlDatabase database) {
        // Rows are copied into certificate_new before CERTIFICATE is dropped; reversing these
        // steps would lose every stored certificate.
        database.execSQL("CREATE TABLE certificate_new(id INTEGER NOT NULL, image TEXT NOT NULL, receivedDate TEXT NOT NULL, PRIMARY KEY(id))");
        database.execSQL("INSERT INTO certificate_new(id,image, receivedDate) SELECT id,image, receivedDate FROM CERTIFICATE");
        database.execSQL("DROP TABLE CERTIFICATE");
        database.execSQL("ALTER TABLE certificate_new RENAME TO CERTIFICATE");
    }
}
