/*
 * Contract for refreshing an account's status, optionally scoped to a property.
 */
package app.lorderio

interface FetchLordeRioStatusUseCase {
    suspend operator fun invoke(accountNumber: String, propertyId: Int?)
}
