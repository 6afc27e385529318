/*
 * Converts between this app's Instant and java.time.Instant using epoch seconds plus the
 * nanoseconds within that second.
 */
package app.time

import app.time.model.Instant

fun Instant.toJavaInstant(): java.time.Instant =
    java.time.Instant.ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())

/**
 * Converts a java.time.Instant to an [Instant].
 */
fun java.time.Instant.toKotlinInstant(): Instant =
    Instant.fromEpochSeconds(epochSecond, nano)
