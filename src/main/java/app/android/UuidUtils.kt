/*
 * Parses a string as a UUID; UUID.fromString throws IllegalArgumentException on malformed input.
 */
package app.android

import java.util.UUID

fun String.toUuid(): UUID = UUID.fromString(this)
