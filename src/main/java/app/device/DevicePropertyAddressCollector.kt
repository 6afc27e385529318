/*
 * Casts each upstream value to a nullable Property and emits its address downstream, so a null
 * value emits null.
 */
package app.device

import app.property3.Property
import kotlinx.coroutines.flow.FlowCollector

class DevicePropertyAddressCollector<T>(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val property = value as Property?
        downstream.emit(property?.address)
    }
}
