/*
 * Neither constructor parameter is declared with val, so the class stores neither.
 */
package settings

import android.content.Context
import app.db.migrations.FlagHolderBase

class PreferredColorProvider(context: Context, dao: FlagHolderBase)
