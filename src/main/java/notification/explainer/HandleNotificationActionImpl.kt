/*
 * Routes a notification action to the handler whose provider is registered under its ID.
 */
package notification.explainer

import notification.explainer.NotificationActionHandler.HandlerProvider

class HandleNotificationActionImpl(
    private val handlers: Map<String, HandlerProvider>,
) : HandleNotificationAction {
    override suspend fun handleAction(
        actionId: String,
        data: Map<String, String>,
    ) {
        // An unknown action ID throws UnsupportedOperationException rather than being silently
        // ignored.
        handlers[actionId]?.getHandler()?.execute(data)
            ?: throw UnsupportedOperationException("action not found")
    }
}
