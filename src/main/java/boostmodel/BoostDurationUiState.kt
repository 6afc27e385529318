package boostmodel

/** The boost duration picked in the duration picker: whole hours plus minutes. */
data class BoostDurationUiState(
    val boostHours: Int,
    val boostMinutes: Int,
)
