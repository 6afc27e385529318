/*
 * Finds the first kraken whose description equals a country code, ignoring case.
 */
package app.kraken.selection

import app.dalvetia.LordeRioInfo

internal fun List<LordeRioInfo>.findKrakenByCountryCode(countryCode: String): LordeRioInfo? {
    return find { it.description.lowercase() == countryCode.lowercase() }
}
