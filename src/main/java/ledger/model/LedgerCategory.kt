package ledger.model

/**
 * The high level categories for ledgers.
 */
@Deprecated("LedgerCategory is deprecated")
enum class LedgerCategory {
    /**
     * Role filtering on ledgers compares LedgerType.Category, not this enum.
     */
    General,
    Electricity,
    Gas,
    Debt,
    Loyalty
}
