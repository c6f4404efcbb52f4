/*
 * Opens LattSaungDb through its DatabaseProvider and checks the schema version, a column default,
 * and the upgrade of a version 11 file with its rows kept.
 */
package com.c2d.lattsaung.model.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LattSaungDbTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Running before and after every test closes and drops the shared instance, so each
     * getInstance builds and opens the database afresh.
     */
    @Before
    @After
    fun forgetInstance() {
        LattSaungDb.instance?.close()
        LattSaungDb.instance = null
    }

    @Test
    fun newDatabaseOpensAtVersion16() {
        val db = LattSaungDb.DatabaseProvider.getInstance(context).openHelper.writableDatabase
        assertEquals(16, db.version)
        // isFilled is left out of the insert, so reading 0 back shows the column's default.
        db.execSQL("INSERT INTO CERTIFICATE(image, receivedDate) VALUES(?, ?)", arrayOf("Ann", "2024-03-01"))
        db.query("SELECT isFilled FROM CERTIFICATE").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun version11FileMigratesTo16KeepingItsRows() {
        // The old file is written, before the provider opens anything, at the path the provider
        // then opens, so the provider finds the file at version 11 and migrates it.
        val file = context.getDatabasePath("latt_saung_db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE CERTIFICATE(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, image TEXT NOT NULL, receivedDate TEXT NOT NULL, isFilled INTEGER NOT NULL DEFAULT 0)")
            old.execSQL("INSERT INTO CERTIFICATE(image, receivedDate, isFilled) VALUES(?, ?, ?)", arrayOf<Any>("Ann", "2024-03-01", 1))
            old.execSQL("INSERT INTO CERTIFICATE(image, receivedDate, isFilled) VALUES(?, ?, ?)", arrayOf<Any>("Ben", "2024-03-02", 0))
            old.version = 11
        }

        val db = LattSaungDb.DatabaseProvider.getInstance(context).openHelper.readableDatabase
        assertEquals(16, db.version)
        val rows = mutableListOf<String>()
        db.query("SELECT image, receivedDate, isFilled FROM CERTIFICATE ORDER BY id").use {
            while (it.moveToNext()) rows += "${it.getString(0)} ${it.getString(1)} ${it.getInt(2)}"
        }
        // Both rows keep their image, date and isFilled values, in id order, after the upgrade.
        assertEquals(listOf("Ann 2024-03-01 1", "Ben 2024-03-02 0"), rows)
    }
}
