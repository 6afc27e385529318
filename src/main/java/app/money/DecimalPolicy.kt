package app.money

/**
 * Minimum and maximum decimal places used when money is displayed.
 */
sealed interface DecimalPolicy {

    /**
     * Decimal limits for the denominational amount only.
     */
    data class Denominational(
        val denominationalMinDecimals: Int,
        val denominationalMaxDecimals: Int,
    ) : DecimalPolicy

    /**
     * Decimal limits for the denominational amount and for the subunit amount.
     */
    data class AttemptSubunit(
        val denominationalMinDecimals: Int,
        val denominationalMaxDecimals: Int,
        val subunitMinDecimals: Int,
        val subunitMaxDecimals: Int,
    ) : DecimalPolicy

    /**
     * Decimal limits for the denominational amount and for the subunit amount, chosen depending on the value.
     */
    data class AttemptValueDependent(
        val denominationalMinDecimals: Int,
        val denominationalMaxDecimals: Int,
        val subunitMinDecimals: Int,
        val subunitMaxDecimals: Int,
    ) : DecimalPolicy
}
