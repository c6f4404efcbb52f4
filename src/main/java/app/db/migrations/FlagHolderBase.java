/*
 * An empty Room DAO base with no queries of its own.
 */
package app.db.migrations;

import androidx.room.Dao;

@Dao
public abstract class FlagHolderBase {
}
