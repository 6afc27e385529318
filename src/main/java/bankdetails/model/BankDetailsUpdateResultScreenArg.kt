/*
 * Carries a bank details update outcome, either Success or Failure with an optional message, as a
 * serializable argument for a result screen.
 */
package bankdetails.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the type name used when encoding, independent of the Kotlin package.
 */
@Serializable
@SerialName("mobile.kraken.bankdetails.model.BankDetailsUpdateResultScreenArg")
sealed class BankDetailsUpdateResultScreenArg {

    @Serializable
    @SerialName("mobile.kraken.bankdetails.model.BankDetailsUpdateResultScreenArg.Failure")
    data class Failure(val errorMessage: String?) : BankDetailsUpdateResultScreenArg()

    @Serializable
    @SerialName("mobile.kraken.bankdetails.model.BankDetailsUpdateResultScreenArg.Success")
    object Success : BankDetailsUpdateResultScreenArg()
}
