/*
 * Click handler that copies the profile's secret key to the clipboard as plain text, labelled with
 * the app name, and then shows a confirmation toast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.c2d.lattsaung.R
import com.c2d.lattsaung.model.data.ItemProfile
import com.c2d.lattsaung.view.activities.ProfileActivity
import app.util.ToastHelper

class ProfileCopyListener(private val item: ItemProfile, private val activity: ProfileActivity) : View.OnClickListener {
	override fun onClick(v: View) {
		// When the key is null, the click does nothing and no toast appears.
		item.secretKey?.let {
			val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			val clip = ClipData.newPlainText(activity.getString(R.string.app_name), it)
			clipboard.setPrimaryClip(clip)
			ToastHelper.show(activity, activity.getString(R.string.copy_secret_success))
		}
	}

}
