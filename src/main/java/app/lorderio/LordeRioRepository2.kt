package app.lorderio

import app.dalvetia.LordeRioStatus
import kotlinx.coroutines.flow.Flow

/**
 * Both members take an account number and a propertyId that may be null.
 */
public interface LordeRioRepository2 {
  public fun lordeRioStatus(accountNumber: String, propertyId: Int?): Flow<LordeRioStatus?>

  /**
   * Returns Unit, so this call does not hand back a LordeRioStatus.
   */
  public suspend fun fetchLordeRio(accountNumber: String, propertyId: Int?)
}
