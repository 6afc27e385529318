/*
 * Maps text to the Location whose raw value matches it ignoring case; null or no match gives
 * UNKNOWN.
 */
@file:JvmName("CompletedChargeKt")

package energy.octopus.network.model

fun String?.toLocation(): Location {
    return Location.entries.find { it.raw?.equals(this, true) == true } ?: Location.UNKNOWN
}
