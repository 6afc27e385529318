package billing

/** Billing tab selection. */
enum class BillingTab {
  /**
   * Each constant needs a branch in toLabel.
   */
  TRANSACTIONS,
  BILLS,
}
