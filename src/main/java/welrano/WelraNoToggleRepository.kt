package welrano

import nn.AuthStateHolder
import kotlinx.coroutines.flow.Flow
import app.energy.meter.MeterPointId
import app.money2.Currency2

interface WelraNoToggleRepository : AuthStateHolder {
    /**
     * Each triple is meter, isImport and currency; entries without a currency are left out.
     */
    fun enabledWelraNoMeters(): Flow<List<Triple<MeterPointId, Boolean, Currency2>>>
    /**
     * Flips the stored flag for an existing entry only.
     */
    suspend fun toggleWelraNo(meterIdentifier: MeterPointId, isImport: Boolean)
    suspend fun setWelraNoCurrency(meterIdentifier: MeterPointId, isImport: Boolean, currency: Currency2)
    /**
     * Emits false when the meter direction has no entry.
     */
    fun isWelraNoToggledFlow(meterIdentifier: MeterPointId, isImport: Boolean): Flow<Boolean>
}
