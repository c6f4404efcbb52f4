/*
 * Runs ExitPause.pause() on the IO dispatcher, then on the main thread leaves the login screen
 * through back navigation.
 */
package app.ui

import com.c2d.lattsaung.view.activities.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginUserObserver(private val activity: LoginActivity) {

	suspend operator fun invoke() {
		withContext(Dispatchers.IO) {
			ExitPause.pause()
		}
		withContext(Dispatchers.Main) {
			activity.onBackPressed()
		}
	}

}
