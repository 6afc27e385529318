package cydabex

import resources.R

/**
 * The drawable resources of the heat pump settings screen, by the names the screen uses.
 */
internal object NewAction {
    val smartControlIcon: Int = R.drawable.ic_heatpump_smart_control
}
