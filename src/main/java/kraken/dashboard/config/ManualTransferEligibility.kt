package kraken.dashboard.config

/**
 * NotApplicable and None are separate constants and compare unequal.
 */
public enum class ManualTransferEligibility {
    /** Not eligible (feature does not apply) */
    NotApplicable,

    None,

    PaymentTypeIsNotManualTransfer
}
