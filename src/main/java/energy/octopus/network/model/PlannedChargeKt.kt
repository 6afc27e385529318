/*
 * Parses a string to a Source by exact rawValue match, defaulting to UNKNOWN.
 */
package energy.octopus.network.model

fun String.toSource(): Source =
    Source.values().find { it.rawValue == this } ?: Source.UNKNOWN
