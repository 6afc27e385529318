package app.devicemanagement

import app.resources.R

/**
 * The string resources of the heat-pump onboarding screen, by the names that screen uses.
 */
object Res {
    object string {
        val devicemanagement_connection_lost: Int = R.string.devicemanagement_connection_lost
        val devicemanagement_reconnect_instructions: Int = R.string.devicemanagement_reconnect_instructions
        val ok: Int = R.string.ok
    }
}
