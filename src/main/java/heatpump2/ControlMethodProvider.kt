/*
 * Contract for observing a heat pump's control method as a stream.
 */
package heatpump2

import heatpump.ControlMode as ControlMethod
import kotlinx.coroutines.flow.Flow

interface ControlMethodProvider {
    fun observeControlMethod(accountNumber: String, euid: String): Flow<ControlMethod>
}
