/*
 * Models the dashboard's balance cards, which are either a ledger balance of one of three kinds or
 * a prepay meter balance.
 */
package mobile.kraken.dashboard.model

import app.money2.Money
import time.Instant
import utility.consumption.UtilityResource

sealed class BalanceCard {
  data class Ledger(
    val balance: Money,
    val type: Type,
    val hasExplainer: Boolean = false,
    val hasSeasonalBackground: Boolean = false,
  ) : BalanceCard() {
    enum class Type {
      Main,
      SolarWallet,
      Cagnotte,
    }
  }

  data class Prepay(
    val identifier: String,
    val smartDeviceId: String,
    val fuelType: UtilityResource,
    val creditBalance: Money?,
    val debtBalance: Money?,
    val balanceTimestamp: Instant?,
    val isReadyForTopUp: Boolean,
    val errorMessage: Error?,
  ) : BalanceCard() {
    /**
     * The prepay card's amounts and timestamp may each be null, and errorMessage is one of these
     * two values rather than text.
     */
    enum class Error { Stale, FetchFailed }
  }
}
