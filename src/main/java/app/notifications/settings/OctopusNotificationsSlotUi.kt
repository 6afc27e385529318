package app.notifications.settings

/** The app's notifications slot, with the explainers of the app's own notification types. */
typealias OctopusNotificationsSlotUi = ExtendedNotificationsSlotUi
