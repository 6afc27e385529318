package kraken.dashboard.config

/**
 * Defines if the accounts are 'billed from' an account or from their respective ledger.
 */
public enum class BilledBy {
    /**
     * Two constants; an exhaustive when over BilledBy must cover both.
     */
    Ledger,
    Account,
}
