/*
 * Holds device card settings: the enabled quick action event classes and one boolean card switch.
 */
package kraken.dashboard.config

import app.cards.DeviceCardEventBase
import kotlin.reflect.KClass

data class KrakenDevicesConfiguration(
    val quickActions: List<KClass<out DeviceCardEventBase>>,
    val supportsSylaRaCard: Boolean
)
