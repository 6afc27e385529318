/*
 * A single Overlay instance for notifications that carries no data of its own.
 */
package app.navigation3

data object NotificationsOverlay : Overlay()
