/*
 * Holds fragment data with an optional amounts object carrying only gross.
 */
package app.action.model

import com.apollographql.apollo.api.Fragment


data class TransactionGrossAmountOnly(val amounts: Amounts?) : Fragment.Data {
    data class Amounts(val gross: Int?)
}
