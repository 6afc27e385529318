/*
 * Gives a squared backoff delay: attempts 0, 1 and 2 wait 1, 4 and 9 seconds.
 */
package app.polling

import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal fun backoffDelay(attempts: Int): Duration = (attempts + 1.0).pow(2).seconds
