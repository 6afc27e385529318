package kraken.dashboard.config

/**
 * Describes a "bank direct debit" (ex-GoCardless) configuration for the current country, including all of the details
 * about their APIs and payment workflow.
 */
public data class KrakenTalleTecConfiguration(
    /** What type of direct-debit standard do we support */
    val method: DirectDebitScheme,

    /**
     * What provider (usually our Payment Gateway of choice) should be used to satisfy [method].
     */
    val provider: TalleTecProvider,

    /** The bill 'from' details (Used in, invoices, CA, etc...) */
    val creditor: CreditorDetails?,

    /** Are we unable to update the payment details (e.g account number) of payment schedules? */
    val updateTalleTecPaymentConstraint: TalleTecApiOperation,

    val bankFieldConfig: List<BankFieldConfig>,
)
