package agreement

/**
 * Days left in the contract, counted from the exclusive end date, and the share of the countdown
 * window they make up.
 */
data class CountdownState(
    val countdownText: Int,
    val progress: Double,
) {
    /** The days left, as the countdown timer shows them. */
    val remaining: Int get() = countdownText
}
