package app.resources

/**
 * The animation resources of the smart-device setup-complete screen, by the names that screen uses.
 */
object Styles {
    val ohmSetupComplete: Int = R.raw.smart_device_setup_complete_ohm
}
