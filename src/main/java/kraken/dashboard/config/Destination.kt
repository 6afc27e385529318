package kraken.dashboard.config

/**
 * The app's screens that a deeplink can be built for, by section.
 */
object Destination {
    object Dashboard {
        /** The devices tab of the dashboard. */
        val DevicesTab: Deeplink = Deeplink.DeeplinkScreen.Devices
    }
}

/**
 * The deeplink of [destination], for destinations whose link has no placeholders to fill.
 */
fun buildDeeplink(destination: Deeplink) = destination.buildDeeplink()
