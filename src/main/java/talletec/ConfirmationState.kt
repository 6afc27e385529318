/*
 * Three confirmation outcomes: still validating, valid with its confirmation data, or invalid with
 * no data.
 */
package talletec

import app.directdebit.model.TalleTecBankDetailsConfirmation

internal sealed class ConfirmationState {
  data object Validating : ConfirmationState()

  data class Valid(val confirmation: TalleTecBankDetailsConfirmation) : ConfirmationState()

  data object Invalid : ConfirmationState()

}
