package notification.explainer

/**
 * Routes a notification action to its registered handler by ID.
 */
interface HandleNotificationAction {
    /**
     * Handles a notification action execution.
     *
     * @param actionId ID of the action to handle. Must be a known ID
     * @param data map of (String, string) data required for this action execution
     */
    suspend fun handleAction(
        actionId: String,
        data: Map<String, String>,
    )
}
