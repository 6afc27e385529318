/*
 * Holds fragment data with an optional amounts object carrying only net.
 */
package app.action.model

import com.apollographql.apollo.api.Fragment


data class TransactionNetAmountOnly(val amounts: Amounts?) : Fragment.Data {
    data class Amounts(val net: Int?)
}
