/*
 * Contract for observing an account's status, gated by campaign membership.
 */
package app.lorderio

import app.dalvetia.LordeRioStatus
import kotlinx.coroutines.flow.Flow

interface LordeRioStatusUseCase {
    operator fun invoke(accountNumber: String, propertyId: Int?): Flow<LordeRioStatus?>
}
