package app.enrollment

/**
 * The different cases for how to display a tappable link to the customer based on their
 * enrollment status.
 *
 * @suppress
 */
enum class LinkDisplayMode {
	DO_NOT_SHOW,
	SHOW_LINK_TO_PLUS_TAB,
	SHOW_LINK_TO_WEBSITE;

	/**
	 * Empty companion object, which lets extension functions target LinkDisplayMode.Companion.
	 */
	companion object
}
