@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.clock

/** The clock the app reads the current time from. */
typealias AppClock = kotlin.time.Clock
