/*
 * Optional drawable and string resource ids for a notification action, both null by default.
 */
package notification

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NotificationActionResources(
    @DrawableRes val icon: Int? = null,
    @StringRes val title: Int? = null
)
