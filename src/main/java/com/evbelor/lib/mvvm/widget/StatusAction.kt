package com.evbelor.lib.mvvm.widget

import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import hprt.com.evteren.R

/**
 * function: Loading, Empty, Failed layout management interface
 */
interface StatusAction {
	/**
	 * Get View of Loading, Empty, Failed
	 */
	fun getStatusLayout(): StatusLayout?

	fun showLoading(id : Int = R.raw.circle_blue) {
		// Clears hint, title and retry listener so nothing from a previous empty or error layout
		// stays visible while loading.
		val statusLayout = getStatusLayout()
		statusLayout?.show()
		statusLayout?.setAnimResource(id)
		statusLayout?.setHint("")
		statusLayout?.hideTitle()
		statusLayout?.setOnRetryListener(null)
	}

	fun showEmpty() {
		showLayout(R.drawable.base_bg_empty, R.string.base_no_data, null)
	}

	fun showComplete() {
		getStatusLayout()?.run {
			// Hides only a layout that is currently shown; with no layout or a hidden one nothing
			// happens.
			if (isShow()) {
				hide()
			}
		}
	}

	fun showError(listener: StatusLayout.OnRetryListener?) {
		getStatusLayout()?.run {
			val connectivityManager =
				ContextCompat.getSystemService(context, ConnectivityManager::class.java)
			// With no ConnectivityManager the network check is skipped and the generic data
			// failure layout is shown.
			if (connectivityManager != null) {
				val info = connectivityManager.activeNetworkInfo
				// No active network or a disconnected one shows the network-lost layout; the
				// return keeps the generic failure layout from replacing it.
				if (info == null || !info.isConnected) {
					// There's a problem with the network
					showLayout(R.drawable.base_bg_net_lose, R.string.base_un_connect_net, listener)
					return
				}
			}
			showLayout(R.drawable.base_selector_wifi, R.string.provider_net_get_data_list_fail, listener)
		}
	}

	/**
	 * Show the prompt interface
	 * @param drawableId: Resource id of the icon
	 * @param stringId:resource id of text
	 * @param listener: click back to retry
	 */
	fun showLayout(drawableId: Int, stringId: Int, listener: StatusLayout.OnRetryListener?) {
		// Identifies the layout that adds an icon at the top
		getStatusLayout()?.run {
			// Passing -1 for both sizes routes to the single-argument setIcon.
			showLayout(
				ContextCompat.getDrawable(context, drawableId),
				context.getString(stringId),
				-1,
				-1,
				listener
			)
		}
	}

	fun showLayout(drawableId: Int, stringId: Int, width: Int = -1, height: Int = -1, listener: StatusLayout.OnRetryListener?) {
		// Identifies the layout that adds an icon at the top
		getStatusLayout()?.run {
			showLayout(
				ContextCompat.getDrawable(context, drawableId),
				context.getString(stringId),
				width,
				height,
				listener
			)
		}
	}

	fun showLayout(drawableId: Int, stringId: Int, width: Int = -1, height: Int = -1, listener: StatusLayout.OnRetryListener?, hideRetryBtn: Boolean = false, title: String? = null) {
		// Identifies the layout that adds an icon at the top
		getStatusLayout()?.run {
			showLayout(
				ContextCompat.getDrawable(context, drawableId),
				context.getString(stringId),
				width,
				height,
				listener,
				hideRetryBtn,
				title
			)
		}
	}

	fun showLayout(drawableId: Int, stringId: Int, width: Int = -1, height: Int = -1, listener: StatusLayout.OnRetryListener?, retryText: String?) {
		// Identifies the layout that adds an icon at the top
		getStatusLayout()?.run {
			showLayout(
				ContextCompat.getDrawable(context, drawableId),
				context.getString(stringId),
				width,
				height,
				listener,
				retryText
			)
		}
	}

	fun showLayout(
		drawable: Drawable?,
		hint: CharSequence?,
		width: Int = -1,
		height: Int = -1,
		listener: StatusLayout.OnRetryListener?,
		hideRetryBtn: Boolean,
		title: String?
	) {
		getStatusLayout()?.let { view ->
			view.show()
			// Set icon size
			if (width != -1 && height != -1) {
				view.setIcon(drawable, width, height)
			} else {
				view.setIcon(drawable)
			}
			// prompt message
			view.setHint(hint)
			// A null title hides any title left from a previous call.
			if (title != null) {
				view.setTitle(title)
			} else {
				view.hideTitle()
			}
			// click to retry
			view.setOnRetryListener(listener)
			// Only this overload sets retry-button visibility; the others leave whatever state an
			// earlier call set.
			view.setHideRetryBtn(hideRetryBtn)
		}
	}

	/**
	 * Show the prompt interface
	 * @param drawable: icon resources
	 * @param hint: tips text
	 * @param listener: click back to retry
	 */
	fun showLayout(
		drawable: Drawable?,
		hint: CharSequence?,
		width: Int = -1,
		height: Int = -1,
		listener: StatusLayout.OnRetryListener?
	) {
		getStatusLayout()?.let { view ->
			view.show()
			// Set icon size
			if (width != -1 && height != -1) {
				view.setIcon(drawable, width, height)
			} else {
				view.setIcon(drawable)
			}
			// prompt message
			view.setHint(hint)
			view.hideTitle()
			// click to retry
			view.setOnRetryListener(listener)
		}
	}

	/**
	 * Show the prompt interface
	 * @param drawable: icon resources
	 * @param hint: tips text
	 * @param listener: click back to retry
	 */
	fun showLayout(
		drawable: Drawable?,
		hint: CharSequence?,
		width: Int = -1,
		height: Int = -1,
		listener: StatusLayout.OnRetryListener?,
		retryText: String?
	) {
		getStatusLayout()?.let { view ->
			view.show()
			// Set icon size
			if (width != -1 && height != -1) {
				view.setIcon(drawable, width, height)
			} else {
				view.setIcon(drawable)
			}
			// prompt message
			view.setHint(hint)
			// Only this variant sets the retry label; the title is always hidden here.
			view.retryText(retryText)
			view.hideTitle()
			// click to retry
			view.setOnRetryListener(listener)
		}
	}
}
