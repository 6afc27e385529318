package notification.explainer

interface NotificationActionHandler {
    /**
     * Executes an action
     */
    suspend fun execute(data: Map<String, String>)

    /**
     * Provides a [NotificationActionHandler]
     */
    interface HandlerProvider {
        // Called once per handled action, before execute runs.
        fun getHandler(): NotificationActionHandler
    }
}
