package app.action.model

import M4.I_2

/**
 * Both amounts and its net may be null.
 */
data class TransactionNetAmountOnly(val amounts: Amounts?) : I_2.a_2 {
    data class Amounts(val net: Int?)
}
