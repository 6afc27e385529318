package app.banking

/**
 * Input of the deletePushNotificationBinding mutation: the push token whose binding is removed.
 */
data class DeletePushNotificationBindingInput(
    val token: String,
)
