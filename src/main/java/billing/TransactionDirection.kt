package billing

/**
 * Marks whether a transaction is incoming or outgoing.
 */
enum class TransactionDirection {
    INCOMING,
    OUTGOING,
}
