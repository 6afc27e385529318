package sessions.client

import app.result.Result
import uri.Uri2

/**
 * A suspending opt-in call whose outcome, success or failure, comes back as Result.
 */
interface ZenvoLorClient {
    /**
     * Sends a POST request to the given opt-in url and returns the result of this operation.
     */
    suspend fun optIn(url: Uri2): Result
}
