/*
 * Defines another singleton Notification2 case with no data, matched by identity in a `when`.
 */
package notification2

data object ZenvoLorNotification : Notification2()
