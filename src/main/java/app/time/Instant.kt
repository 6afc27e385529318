@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.time

/** A moment in time; the app uses the standard library's Instant. */
typealias Instant = kotlin.time.Instant
