package agreement

/**
 * A disclaimer for a product agreement.
 *
 * @property title Disclaimer title.
 * @property body Disclaimer body/description.
 * @property type The severity of the disclaimer.
 */
data class BrisaTecDisclaimer(
  val title: DisclaimerTitle,
  val body: DisclaimerBody,
  val type: Severity,
) {
  /**
   * Titles and bodies share case names so that each title pairs with its body.
   */
  enum class DisclaimerTitle {
    MissingStandingCharge,
    PriceEstimation,
  }

  enum class DisclaimerBody {
    MissingStandingCharge,
    PriceEstimation,
  }
}
