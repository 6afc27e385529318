/*
 * Converts a LedgerNumber to and from a route argument: its value is written, and a LedgerNumber
 * is rebuilt from it.
 */
package app.navigation11

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import ledger.model.LedgerNumber

open class LedgerNumberRouteConverter : DestinationsNavTypeSerializer<LedgerNumber> {
    override fun fromRouteString(routeStr: String): LedgerNumber {
        try {
            return LedgerNumber(routeStr)
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid value for LedgerNumber: $e")
        }
    }

    override fun toRouteString(value: LedgerNumber): String {
        return value.value
    }
}
