package directdebit.result

import paymentsettings.Resource
import paymentsettings.TalleTecBankAccountSummaryViewModel.UiState
import talletec.ChangeRequest
import talletec.TalleTecSummaryScreenDetails

/** Where sending the confirmed bank details stands (none before the user confirms). */
internal val UiState.Loaded.submitState: Resource<Unit>?
    get() = updateBankDetailsNetworkState

/** What the user must sign electronically to confirm the details. */
internal val TalleTecSummaryScreenDetails.electronicSignature: ChangeRequest
    get() = electronicSignatureInstruction
