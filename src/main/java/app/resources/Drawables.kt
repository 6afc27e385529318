package app.resources

/**
 * The drawable resources of the smart-device setup-complete screen, by the names that screen uses.
 */
object Drawables {
    val drawableCompleted: Int = R.drawable.smart_device_setup_completed
}
