/*
 * Models one account transaction and derives its effective type, payment direction and prior
 * balance from the raw type and the amount's sign; transactionType feeds paymentDirection, which
 * feeds balanceBeforeTransaction.
 */
package energy.octopus.network.model

import app.money2.Money
import kotlinx.datetime.LocalDate

data class Transaction(
    val id: String,
    val type: TransactionType,
    val postedDate: LocalDate,
    val amount: Money?,
    val balanceCarriedForward: Money?,
    val isHeld: Boolean,
    val title: String?,
    val consumption: Consumption?,
) {
    /**
     * A missing or unparseable quantity becomes 0, so isExport is false rather than throwing.
     */
    private val consumptionQuantity: Float = try {
        (consumption?.quantity ?: "0").toFloat()
    } catch (e: Exception) {
        0f
    }

    val isNegativeCharge: Boolean = (type == TransactionType.CHARGE) && amount.isNegative

    /**
     * E.g. a CHARGE of -5.00 with quantity "12.5" is an export.
     */
    val isExport: Boolean = isNegativeCharge && consumptionQuantity > 0

    val balanceBeforeTransaction: Money?
        get() = if (amount != null && balanceCarriedForward != null) {
            val absoluteAmount = amount.abs()
            // E.g. balance 30.00 after an incoming 10.00 gives 20.00 before; an outgoing one gives
            // 40.00.
            if (paymentDirection == PaymentDirection.INCOMING) {
                balanceCarriedForward.minus(absoluteAmount)
            } else {
                balanceCarriedForward.plus(absoluteAmount)
            }
        } else {
            null
        }

    /**
     * Uses the sign-corrected type, so a negative CHARGE counts as INCOMING.
     */
    val paymentDirection: PaymentDirection
        get() =
            when (transactionType) {
                TransactionType.CREDIT,
                TransactionType.PAYMENT,
                -> PaymentDirection.INCOMING
                TransactionType.REFUND,
                TransactionType.UNKNOWN,
                TransactionType.CHARGE,
                -> PaymentDirection.OUTGOING
            }

    /**
     * Swaps CREDIT and CHARGE when the amount is negative; a null amount keeps the raw type.
     */
    val transactionType: TransactionType
        get() =
            when (type) {
                TransactionType.CREDIT -> if (amount.isNegative) TransactionType.CHARGE else TransactionType.CREDIT
                TransactionType.PAYMENT -> TransactionType.PAYMENT
                TransactionType.REFUND -> TransactionType.REFUND
                TransactionType.UNKNOWN -> TransactionType.UNKNOWN
                TransactionType.CHARGE -> if (amount.isNegative) TransactionType.CREDIT else TransactionType.CHARGE
            }

    /**
     * Equality and hashCode both use only id; keep the two in step.
     */
    override fun equals(other: Any?) = other is Transaction && other.id == id

    override fun hashCode() = id.hashCode()
}

/**
 * A null receiver counts as not negative; only an amount below zero is.
 */
internal val Money?.isNegative: Boolean
    get() = this != null && subunitAmount < 0L
