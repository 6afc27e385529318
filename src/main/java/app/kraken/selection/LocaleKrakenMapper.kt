/*
 * Supplies a kraken guess with no arguments, or null when none fits.
 */
package app.kraken.selection

import app.dalvetia.LordeRioInfo

interface LocaleKrakenMapper {
    operator fun invoke(): LordeRioInfo?
}
