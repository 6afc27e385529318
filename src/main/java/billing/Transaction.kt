/*
 * Models one ledger transaction and derives how it is read. A negative amount swaps CHARGE and
 * CREDIT in effectiveType, which decides direction. Direction then decides how
 * calculateBalanceDelta works back to the balance before the transaction. Equality and hashing use
 * only id.
 */
package billing

import app.money2.Money
import date.CalendarDate
import utility.consumption.Consumption

data class Transaction(
    val id: String,
    val type: TransactionType,
    val postedDate: CalendarDate,
    val amount: Money?,
    val balanceCarriedForward: Money?,
    val isHeld: Boolean,
    val title: String?,
    private val consumption: Consumption?
) {
    /**
     * Any exception while converting the consumption quantity yields 0f, the same result as
     * missing consumption.
     */
    private val consumptionAmount = try {
        consumption?.quantity?.toFloat() ?: 0f
    } catch (e: Exception) {
        0f
    }
    private val negativeCharge = type == TransactionType.CHARGE && amount.isNegativeAmount()
    /**
     * True only for a CHARGE with a negative amount and a positive consumption; isNegativeCharge
     * exposes it.
     */
    private val isDiscounted = negativeCharge && consumptionAmount > 0

    /**
     * Example: a CHARGE of -5 becomes CREDIT. A null amount is not negative, so the raw type is
     * kept.
     */
    val effectiveType: TransactionType
        get() =
            when (type) {
                TransactionType.CREDIT ->
                    if (amount.isNegativeAmount()) {
                        TransactionType.CHARGE
                    } else {
                        TransactionType.CREDIT
                    }
                TransactionType.PAYMENT -> TransactionType.PAYMENT
                TransactionType.REFUND -> TransactionType.REFUND
                TransactionType.UNKNOWN -> TransactionType.UNKNOWN
                TransactionType.CHARGE ->
                    if (amount.isNegativeAmount()) {
                        TransactionType.CREDIT
                    } else {
                        TransactionType.CHARGE
                    }
            }

    val direction: TransactionDirection
        get() =
            when (effectiveType) {
                TransactionType.CHARGE,
                TransactionType.REFUND,
                TransactionType.UNKNOWN -> TransactionDirection.OUTGOING
                TransactionType.CREDIT,
                TransactionType.PAYMENT -> TransactionDirection.INCOMING
            }

    // The account balance before the transaction plus/minus the amount should equal balanceCarriedForward after the transaction
    fun calculateBalanceDelta(): Money? {
        // Example: an INCOMING transaction with amount -30 and carried forward 100 gives 100 - 30
        // = 70, while OUTGOING would give 130. The result is null when either value is missing.
        return if (amount != null && balanceCarriedForward != null) {
            val absAmount = amount.abs()
            if (direction == TransactionDirection.INCOMING) {
                balanceCarriedForward - absAmount
            } else {
                balanceCarriedForward + absAmount
            }
        } else {
            null
        }
    }

    /**
     * Two transactions with the same id are equal even if other fields differ, and hashCode agrees
     * with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Transaction && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    fun isNegativeCharge(): Boolean = isDiscounted
}
