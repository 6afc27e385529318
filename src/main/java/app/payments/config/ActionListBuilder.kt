/*
 * Collects event classes in call order, duplicates kept, into a mutable list read through actions.
 */
package app.payments.config

import app.cards.DeviceCardEventBase
import kotlin.reflect.KClass

class ActionListBuilder {
    val actions = mutableListOf<KClass<out DeviceCardEventBase>>()
    fun addAction(action: KClass<out DeviceCardEventBase>) {
        actions.add(action)
    }
}
