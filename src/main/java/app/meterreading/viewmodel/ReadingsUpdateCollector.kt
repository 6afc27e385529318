/*
 * Applies a single register edit to the register list and passes the rebuilt list to the update
 * callback. All other events are ignored.
 */
package app.meterreading.viewmodel

import app.meterreading2.MeterEvent
import app.meterreading2.RegisterItem
import kotlinx.coroutines.flow.FlowCollector

internal class ReadingsUpdateCollector(
    private val update: (List<RegisterItem>) -> Unit,
    private val registers: List<RegisterItem>,
) : FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            is MeterEvent.RegisterUpdated -> {
                // Invalid readings are dropped with no callback. The new list is always built from
                // the registers given at construction. If no code matches value.id, the callback
                // still receives a new list holding the same items.
                if (value.isValidReading()) {
                    val updatedList =
                        registers.map { item ->
                            if (item.code == value.id) {
                                // The matched register is copied with the new reading and an empty
                                // list as its second argument.
                                item.copyWithValue(value.reading, emptyList())
                            } else {
                                item
                            }
                        }
                    update(updatedList)
                }
            }
            else -> {
                // No operation
            }
        }
    }
}
