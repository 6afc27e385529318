package billing

import app.money2.Money

// Whether the amount is below zero; a null amount does not count as negative.
fun Money?.isNegativeAmount(): Boolean = isAmountNegative()

/**
 * Check if any transaction in a group is pending / held.
 */
fun List<Transaction>.containsHeldTransaction(): Boolean = any {
    it.isHeld
}

private fun Money?.isAmountNegative(): Boolean {
    if (this == null) {
        return false
    } else {
        // Checked on the subunit amount, so zero does not count as negative.
        return subunitAmount < 0
    }
}
