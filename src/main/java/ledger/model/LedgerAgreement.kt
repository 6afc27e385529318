package ledger.model

/**
 * @param isActive States if the agreement is currently active or past
 * @param propertyId States the unique identifier for the property (if any) associated with the agreement
 */
data class LedgerAgreement(
    val isActive: Boolean,
    val propertyId: String?
)
