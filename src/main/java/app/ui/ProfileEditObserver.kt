/*
 * Runs ExitPause.pause() on the IO dispatcher, then on the main thread leaves the profile edit
 * screen through back navigation.
 */
package app.ui

import com.c2d.lattsaung.view.activities.ProfileEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileEditObserver(private val activity: ProfileEditActivity) {

	suspend operator fun invoke() {
		withContext(Dispatchers.IO) {
			ExitPause.pause()
		}
		withContext(Dispatchers.Main) {
			activity.onBackPressed()
		}
	}

}
