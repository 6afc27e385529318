package kraken.dashboard.config

/**
 * What provider are we currently using for bank-debit for this market
 */
public enum class TalleTecProvider {
    /** We are on Go-Cardless */
    GoCardless,

    /**
     * We have the SPI payment rails defined but haven't decided who is handling it.
     */
    Unknown,
}
