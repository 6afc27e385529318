/*
 * Pairs a balance with its event history and compares by value, so two instances are equal when
 * both parts are equal.
 */
package loyaltypoints

class LoyaltyPoints(
    val balance: LoyaltyPointsBalance,
    val history: LoyaltyPointsHistory
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyPoints) return false

        if (balance != other.balance) return false
        if (history != other.history) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, using multiplier 31.
     */
    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + history.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoyaltyPoints(balance=$balance, history=$history)"
    }
}
