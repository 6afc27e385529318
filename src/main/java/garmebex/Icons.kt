package garmebex

/**
 * The pictures of the flex device status card that are not a charge state, by the names the card uses.
 */
object Icons {
    val Error: Int = R.drawable.flex_device_status_error
}
