/*
 * Contract for changing a heat pump's control method from its current one.
 */
package heatpump2

import heatpump.ControlMode as ControlMethod

interface ControlMethodUpdater {
    suspend fun updateControlMethod(
        euid: String,
        currentControlMethod: ControlMethod
    )
}
