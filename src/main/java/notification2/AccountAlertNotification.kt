/*
 * Defines a singleton Notification2 case with no data, so all instances compare equal.
 */
package notification2

data object AccountAlertNotification : Notification2()
