/*
 * Performs the opt-in call with Ktor as a POST that sets a JSON content type and sends no body. A
 * thrown exception becomes a Failure carrying its message, and a non-2xx response becomes a
 * Failure carrying the response body text.
 */
package sessions.client

import app.result.Result
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import uri.Uri2
import java.util.concurrent.CancellationException

class ZenvoLorClientImpl(
    private val httpClient: HttpClient,
) : ZenvoLorClient {
    override suspend fun optIn(url: Uri2): Result {
        val response = try {
            httpClient.post(url.toString()) {
                contentType(ContentType.Application.Json)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation spreads instead of being reported
            // as a network failure.
            if (e is CancellationException) {
                throw e
            }

            return Result.Failure(e.message ?: "Unknown network error")
        }
        // For example, 204 succeeds, while 404 fails with whatever body the server sent.
        return if (response.status.value in 200..299) {
            Result.Success
        } else {
            val responseBody = response.body<String>()
            Result.Failure(responseBody)
        }
    }
}
