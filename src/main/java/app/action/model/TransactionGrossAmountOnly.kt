package app.action.model

import M4.I_2

/**
 * Both amounts and its gross may be null.
 */
data class TransactionGrossAmountOnly(val amounts: Amounts?) : I_2.a_2 {
    data class Amounts(val gross: Int?)
}
