@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.clock

/** The app reads the current time through the standard clock (Clock.System in the app, a fixed one in tests). */
typealias Clock = kotlin.time.Clock
