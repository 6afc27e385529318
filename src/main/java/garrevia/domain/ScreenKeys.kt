/*
 * Holds three fixed screen key strings, which are read through the companion object.
 */
package garrevia.domain

class ScreenKeys {

  companion object {
    val accessibleStatementKey = "screen.oegb.accessible_statement"
    val balanceCreditKey = "screen.account.balance.explained.credit"
    val balanceDebitKey = "screen.account.balance.explained.debit"
  }
}
