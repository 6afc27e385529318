package devicemanagement2

/**
 * The heat pump set-up's own drawables by the names its device list uses. The app's resources hold
 * no separate loading illustration for the heat pump controller, so its controller icon stands in.
 */
object R {
    object drawable {
        val ill_loading_screen_tablet: Int = app.resources.R.drawable.heatpump_controller_icon
    }
}
