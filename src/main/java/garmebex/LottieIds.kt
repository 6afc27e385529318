package garmebex

/**
 * The animations of a flex device's status, by the names the image mapper uses.
 */
object LottieIds {
    val loading_spinner: Int = R.raw.flex_device_loading_spinner
}
