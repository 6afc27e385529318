package app.upgrade

import app.R

/**
 * The string resources of the upgrade screen, by the names that screen uses.
 */
object StringRes {
    val title: Int = R.string.upgrade_title
    val imageDescription: Int = R.string.upgrade_image_description
    val message: Int = R.string.upgrade_message
    val updateButton: Int = R.string.upgrade_update_button
    val cancelButton: Int = R.string.upgrade_cancel_button
}
