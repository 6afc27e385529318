package telnonix

import billing.errors.ApiError
import gateway.AccountGatewayError
import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Runs [block], retrying it up to [maxRetries] more times when it throws an
 * [AccountGatewayError] caused by [ApiError.ServerError].
 *
 * Backoff is exponential (default 500 ms base, ×2 per attempt) with additional
 * random jitter drawn from `[0, 1000)` ms.
 *
 * Any other error is re-thrown immediately without retrying.
 */
internal suspend fun <T> retryOnInternalServerError(
    maxRetries: Int = 3,
    baseDelayMs: Long = 500,
    multiplier: Double = 2.0,
    block: suspend () -> T
): T {
    var lastError: AccountGatewayError? = null
    for (attempt in 0..maxRetries) {
        try {
            return block()
        } catch (error: AccountGatewayError) {
            if (error.apiError !is ApiError.ServerError) {
                throw error
            }
            lastError = error

            if (attempt < maxRetries) {
                // With the defaults the waits are 500, 1000 and 2000 ms, each plus 0–999 ms of
                // jitter. That gives at most four calls, with no wait after the last.
                val backoffMs = (baseDelayMs * multiplier.pow(attempt)).toLong()
                val maxJitterMs = 1_000
                val jitterMs = Random.nextInt(maxJitterMs)
                val delayMs = backoffMs + jitterMs

                delay(delayMs.toDuration(DurationUnit.MILLISECONDS))
            }
        }
    }
    // lastError is null only when maxRetries is negative. Then the loop never runs and block is
    // never called.
    throw lastError ?: IllegalStateException("Unexpected state: no exception recorded during retries")
}
