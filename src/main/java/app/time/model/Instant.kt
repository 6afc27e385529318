@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.time.model

/** A moment in time, under the name the conversions import; the standard library's Instant. */
typealias Instant = kotlin.time.Instant
