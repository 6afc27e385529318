package layout

/**
 * How a server-driven screen arranges its content. Screens that have none leave it null.
 */
interface ScreenLayout
