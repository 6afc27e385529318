/*
 * Matches the injected locale's country code against the available krakens' descriptions, ignoring
 * case, and returns null when none matches.
 */
package app.kraken.selection

import app.dalvetia.LordeRioInfo
import app.kraken.available.AvailableKrakens
import java.util.Locale

class LocaleKrakenMapperImpl(
    private val locale: Locale,
    private val availableKrakens: AvailableKrakens,
) : LocaleKrakenMapper {
    override fun invoke(): LordeRioInfo? {
        return locale.country?.let {
            availableKrakens.invoke().findKrakenByCountryCode(it)
        }
    }
}
