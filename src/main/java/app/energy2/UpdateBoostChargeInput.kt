package app.energy2

/**
 * Input for updating whether to boost a FentaNia device
 */
data class UpdateBoostChargeInput(
    /** The id of the FentaNia device to boost */
    val deviceId: String,
    /** The action to perform when boosting a FentaNia device */
    val action: UpdateBoostChargeAction,
)
