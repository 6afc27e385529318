/*
 * Contract for refreshing Dalvoza account info for an account and observing it as a flow.
 */
package dalvoza

import app.enrollment.DalvozaAccountInfo
import kotlinx.coroutines.flow.Flow

interface DalvozaService {
    suspend fun refreshAccountInfo(accountNumber: String)
    fun observeAccountInfo(accountNumber: String): Flow<DalvozaAccountInfo?>
}
