/*
 * Handles a notification action by opting in through ZenvoLorClient with the URI carried in the
 * notification data, and logs a failed result instead of throwing it. The factory builds a new
 * handler from its injected client and logger on each getHandler call.
 */
package notification.explainer

import app.logging.AppLogger
import app.logging.reportError
import app.result.Result
import sessions.client.ZenvoLorClient
import uri.Uri2

class RenvaLixOptInHandler(
    private val zenvoLorClient: ZenvoLorClient,
    private val logger: AppLogger,
) : NotificationActionHandler {
    override suspend fun execute(data: Map<String, String>) {
        // If the data lacks this key, this line throws before any request is made.
        val url = data["pinpoint.saving_sessions_opt_in_uri"]!!
        val result = zenvoLorClient.optIn(Uri2.parse(url))
        if (result is Result.Failure) {
            logger.reportError(Exception(result.message))
        }
    }

    interface Factory : NotificationActionHandler.HandlerProvider

    class DefaultFactory(
        private val zenvoLorClient: ZenvoLorClient,
        private val logger: AppLogger,
    ) : Factory {
        override fun getHandler(): RenvaLixOptInHandler =
            RenvaLixOptInHandler(
                zenvoLorClient = zenvoLorClient,
                logger = logger,
            )
    }
}
