/*
 * Base for factories that each build a flow of one optional quick-action event; key is the event
 * class that a subclass emits.
 */
package devices.quickaction

import account.model.Account
import app.cards.DeviceCardEventBase
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import app.property3.Property

abstract class QuickActionFactory {
    abstract val key: KClass<out DeviceCardEventBase>

    abstract fun create(
        account: Account,
        property: Property?,
        hasDevices: Boolean,
    ): Flow<DeviceCardEventBase?>
}
