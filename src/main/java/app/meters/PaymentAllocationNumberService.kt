package app.meters

/**
 * Generates the payment allocation number (PAN) of a prepay smart meter device; null when the
 * backend returns none.
 */
interface PaymentAllocationNumberService {
    suspend fun generate(accountNumber: String, deviceId: String): String?
}
