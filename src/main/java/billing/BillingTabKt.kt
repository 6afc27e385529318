/*
 * Maps each billing tab to a fixed lowercase label.
 */
package billing

fun BillingTab.toLabel(): String =
  when (this) {
    BillingTab.TRANSACTIONS -> "transactions"
    BillingTab.BILLS -> "bills"
  }
