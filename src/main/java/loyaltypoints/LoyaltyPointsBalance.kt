/*
 * Holds the wallet point total as nullable text, with equality based on that text.
 */
package loyaltypoints

class LoyaltyPointsBalance(val pointsInWallet: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyPointsBalance) return false

        if (pointsInWallet != other.pointsInWallet) return false

        return true
    }

    override fun hashCode(): Int {
        // A null total hashes to 0, so equal null balances hash alike.
        return pointsInWallet?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LoyaltyPointsBalance(pointsInWallet=$pointsInWallet)"
    }
}
