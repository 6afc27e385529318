/*
 * Change request whose details carry one instruction, the New Zealand terms-and-conditions update.
 */
package talletec

sealed class ChangeRequest {
    data class Details(val instructions: Instructions) : ChangeRequest() {
        sealed class Instructions {
            data object UpdateBankAccountTermsAndConditionsNZ : Instructions()
        }
    }
}
