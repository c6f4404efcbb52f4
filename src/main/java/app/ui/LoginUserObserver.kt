package app.ui

import androidx.activity.o_2
import com.c2d.lattsaung.view.activities.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginUserObserver(private val activity: LoginActivity) {

	suspend operator fun invoke() {
		// Runs on the IO dispatcher; the screen is left only after it returns.
		withContext(Dispatchers.IO) {
			o_2.e()
		}
		withContext(Dispatchers.Main) {
			activity.onBackPressed()
		}
	}

}
