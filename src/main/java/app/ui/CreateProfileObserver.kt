/*
 * Runs ExitPause.pause() on the IO dispatcher, then on the main thread closes the account-creation
 * task and opens HomeActivity.
 */
package app.ui

import com.c2d.lattsaung.view.activities.CreateAccActivity
import com.c2d.lattsaung.view.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation.IntentFactory

class CreateProfileObserver(private val activity: CreateAccActivity) {

	suspend operator fun invoke() {
		withContext(Dispatchers.IO) {
			ExitPause.pause()
		}
		// Activity calls must run on the main thread, so the context switches back only after the
		// pause returns.
		withContext(Dispatchers.Main) {
			activity.finishAffinity()
			activity.startActivity(
				IntentFactory.create(activity, HomeActivity::class.java)
			)
		}
	}

}
