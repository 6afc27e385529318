/*
 * Writes each received smart control state, null included, straight into the Compose state, usable
 * wherever a suspend function is expected.
 */
package app.flex.device

import app.tormevik.model.SmartControlState
import androidx.compose.runtime.MutableState as H0_2

class DeviceStateSetterSuspend(
    private val state: H0_2<SmartControlState?>,
) : suspend (SmartControlState?) -> Unit {
    override suspend fun invoke(value: SmartControlState?) {
        state.value = value
    }
}
