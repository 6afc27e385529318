package mobile.kraken.payment

import app.money2.Money

/**
 * A class to facilitate validation of monetary values in payment screens.
 *
 * @param onlyWholeNumbers limits allowed values to round subunit amounts.
 * For example: £10.00, £20.00 are allowed while £10.01, £10.05 are not.
 * @param minimumInMinorUnits minimum allowed subunit amount inclusive. Example: £10.00 would be `1000`
 * @param maximumInMinorUnits maximum allowed subunit amount inclusive. Example: £10.00 would be `1000`
 */
data class PaymentValidator(
  val onlyWholeNumbers: Boolean,
  val minimumInMinorUnits: Long,
  val maximumInMinorUnits: Long,
) {
  enum class ValidationError {
    /**
     * The value is below the minimum allowed amount.
     */
    UNDER_LIMIT,

    /**
     * The value is above the maximum allowed amount.
     */
    OVER_LIMIT,

    /**
     * Only whole numbers are allowed. For example: £10.00, £20.00 are allowed
     * while £10.01, £10.05 are not.
     */
    WHOLE_NUMBERS_ONLY,
  }

  /**
   * Limits are checked before the whole-number rule. With maximum 800, 1050 returns OVER_LIMIT,
   * not WHOLE_NUMBERS_ONLY. Both bounds are inclusive. Returns null when every check passes.
   */
  fun validate(money: Money): ValidationError? {
    return when {
      money.subunitAmount > maximumInMinorUnits -> ValidationError.OVER_LIMIT
      money.subunitAmount < minimumInMinorUnits -> ValidationError.UNDER_LIMIT
      // The divisor comes from the amount's own currency. With 100 subunits per unit, 1050 % 100 =
      // 50, so 10.50 fails and 1000 passes.
      onlyWholeNumbers && money.subunitAmount % money.currency.subunitsPerUnit != 0L -> ValidationError.WHOLE_NUMBERS_ONLY
      else -> null
    }
  }

  companion object FACTORY {
    /**
     * Creates a validator with the given minimum and a fixed maximum.
     */
    fun withMinimum(minimumInMinorUnits: Long): PaymentValidator = PaymentValidator(
      onlyWholeNumbers = false,
      minimumInMinorUnits = minimumInMinorUnits,
      // 999.999.00
      maximumInMinorUnits = 99999900
    )

    /**
     * Only subunitAmount is kept. The minimum's currency is not stored or compared against
     * validated amounts.
     */
    fun withMinimumAmount(minimumAmount: Money): PaymentValidator = withMinimum(minimumAmount.subunitAmount)

    /**
     * Creates a validator that only allows whole amounts from 1.00 to 81.00.
     */
    fun wholeNumbersOnly(): PaymentValidator = PaymentValidator(
      onlyWholeNumbers = true,
      minimumInMinorUnits = 100,
      maximumInMinorUnits = 8100,
    )
  }
}
