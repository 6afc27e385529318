/*
 * Ledger list helpers that filter by type category or find the first exact type match.
 */
package ledger.model

fun List<Ledger>.filterByRole(role: LedgerType.Category): List<Ledger> {
    return filter { ledger ->
        ledger.type.category == role
    }
}

fun List<Ledger>.findByType(type: LedgerType): Ledger? {
    return firstOrNull {
        it.type == type
    }
}
