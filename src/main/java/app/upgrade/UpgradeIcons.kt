package app.upgrade

import app.R

/**
 * The drawable resources of the upgrade screen, by the names that screen uses.
 */
object UpgradeIcons {
    val upgrade: Int = R.drawable.upgrade_upgrade
}
