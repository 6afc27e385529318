package app.ui.actionrow

import androidx.annotation.DrawableRes

/**
 * The icon an alert card shows: one of the app's drawables, or an image loaded from [Remote.url].
 */
sealed interface AlertIcon {
    data class Resource(@DrawableRes val resource: Int) : AlertIcon

    data class Remote(val url: String) : AlertIcon
}
