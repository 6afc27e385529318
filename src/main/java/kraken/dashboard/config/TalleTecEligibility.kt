package kraken.dashboard.config

/**
 * Three constants; an exhaustive when over this enum must cover each.
 */
public enum class TalleTecEligibility {
    /** Not eligible (feature does not apply) */
    NotApplicable,

    /** Only eligible if the payment type is Bank Debit */
    PaymentTypeIsTalleTec,

    /** Only eligible if the payment type is either Bank Debit OR Manual Transfer Payment Schedule */
    PaymentTypeIsTalleTecOrManualTransferSchedule
}
