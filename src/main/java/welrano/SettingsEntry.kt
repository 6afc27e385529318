package welrano

import app.energy.meter.MeterPointId
import app.money2.Currency2
import kotlinx.serialization.Serializable

/**
 * One stored cost-of-usage entry per meter and direction. A new entry starts switched off; it is
 * valid once it knows its currency.
 */
@Serializable
internal data class SettingsEntry(
    val meterIdentifier: MeterPointId,
    val isImport: Boolean,
    val currency: Currency2? = null,
    val toggled: Boolean = false,
) {
    val isValid: Boolean get() = currency != null
}
