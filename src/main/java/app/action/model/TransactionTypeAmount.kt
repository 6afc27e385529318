/*
 * Holds a transaction's GraphQL __typename and four nullable inline-fragment results. The adapter
 * fills only the branch whose type condition matches. Payment and Refund carry a net amount, while
 * Credit and Charge carry a gross amount.
 */
package app.action.model

import com.apollographql.apollo.api.Fragment


data class TransactionTypeAmount(
  val __typename: String,
  val onPayment: OnPayment?,
  val onRefund: OnRefund?,
  val onCredit: OnCredit?,
  val onCharge: OnCharge?,
) : Fragment.Data {
  data class OnPayment(
    val __typename: String,
    val transactionNetAmountOnly: TransactionNetAmountOnly,
  )

  data class OnRefund(
    val __typename: String,
    val transactionNetAmountOnly: TransactionNetAmountOnly,
  )

  data class OnCredit(
    val __typename: String,
    val transactionGrossAmountOnly: TransactionGrossAmountOnly,
  )

  data class OnCharge(
    val __typename: String,
    val transactionGrossAmountOnly: TransactionGrossAmountOnly,
  )
}
