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

    /** Whether cost is shown for the meter direction: [isWelraNoToggledFlow]. */
    fun observeCostEnabled(meterId: MeterPointId, isImport: Boolean): Flow<Boolean> =
        isWelraNoToggledFlow(meterId, isImport)

    /** Stores the meter direction's currency; a null currency stores nothing. */
    suspend fun saveCurrency(meterId: MeterPointId, isImport: Boolean, currency: Currency2?) {
        if (currency != null) setWelraNoCurrency(meterId, isImport, currency)
    }

    /** Flips whether cost is shown for the meter direction: [toggleWelraNo]. */
    suspend fun setCostEnabled(meterId: MeterPointId, isImport: Boolean) =
        toggleWelraNo(meterId, isImport)

    /** The stored meter directions with their currencies; the currency is each triple's third. */
    fun availableCurrencies(): Flow<List<Triple<MeterPointId, Boolean, Currency2>>> =
        enabledWelraNoMeters()
}
