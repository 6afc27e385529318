/*
 * Holds what a TalleTec summary screen shows: an optional title, the continue button, an
 * electronic signature instruction and an optional signature document link title.
 */
package talletec

data class TalleTecSummaryScreenDetails(
  val screenTitle: ScreenTitle?,
  val continueButton: ContinueButton,
  val electronicSignatureInstruction: ChangeRequest,
  val electronicSignatureDocumentUrlTitle: ElectronicSignatureDocumentUrlTitle?
) {

  /**
   * Each nested sealed class here has a single case, so any non-null value of these fields is that
   * one object.
   */
  sealed class ContinueButton {
    data object Common: ContinueButton()
  }

  sealed class ElectronicSignatureDocumentUrlTitle {
    data object UpdateBankAccountTermsAndConditionsNZ : ElectronicSignatureDocumentUrlTitle()
  }

  sealed class ScreenTitle {
    data object TalleTecDetailsNewZealand : ScreenTitle()
  }

  companion object
}
