/*
 * Builds and caches one Room database over the ItemCertificate table, stored on disk as
 * latt_saung_db at schema version 16. Callers go through DatabaseProvider.getInstance. The first
 * call builds the database with the migration chain from version 1 to 16 and stores it in the
 * companion's instance field. Later calls return that same object, and getDao gives its data
 * access object.
 */
package com.c2d.lattsaung.model.database

import android.content.Context
import app.db.migrations.FlagHolderBase
import app.db.migrations.Migration10To11
import app.db.migrations.Migration11To12
import app.db.migrations.Migration12To13
import app.db.migrations.Migration13To14
import app.db.migrations.Migration14To15
import app.db.migrations.Migration15To16
import app.db.migrations.Migration1To2
import app.db.migrations.Migration2To3
import app.db.migrations.Migration3To4
import app.db.migrations.Migration4To5
import app.db.migrations.Migration5To6
import app.db.migrations.Migration6To7
import app.db.migrations.Migration7To8
import app.db.migrations.Migration8To9
import app.db.migrations.Migration9To10
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.model.ItemCertificate

/**
 * Raising version needs a matching migration added in getInstance, or Room cannot open an older
 * on-disk database. exportSchema false means no schema file is written.
 */
@Database(entities = [ItemCertificate::class], version = 16, exportSchema = false)
abstract class LattSaungDb : RoomDatabase() {
    abstract fun getDao(): FlagHolderBase

    object DatabaseProvider {
        fun getInstance(context: Context): LattSaungDb {
            // The builder runs only while instance is null, so the context from the first call is
            // the one Room keeps.
            if (instance == null) {
                val builder = Room.databaseBuilder(
                    context,
                    LattSaungDb::class.java,
                    "latt_saung_db"
                )

                // Each migration moves the schema up one version, and Room chains them; a database
                // at version 3 runs 3→4 and so on through 15→16 in order.
                builder.addMigrations(
                    Migration1To2(),
                    Migration2To3(),
                    Migration3To4(),
                    Migration4To5(),
                    Migration5To6(),
                    Migration6To7(),
                    Migration7To8(),
                    Migration8To9(),
                    Migration9To10(),
                    Migration10To11(),
                    Migration11To12(),
                    Migration12To13(),
                    Migration13To14(),
                    Migration14To15(),
                    Migration15To16()
                )
                // Room lets DAO calls run on the main thread here instead of throwing for them.
                builder.allowMainThreadQueries()
                instance = builder.build()
            }
            return instance as LattSaungDb
        }
    }

    companion object {
        /**
         * Public and mutable, and shared by every caller of DatabaseProvider; it is null until the
         * first getInstance call fills it.
         */
        var instance: LattSaungDb? = null
    }
}
