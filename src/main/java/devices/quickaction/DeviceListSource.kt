/*
 * Defines how a device list is streamed for one account's property; here the property cannot be
 * null.
 */
package devices.quickaction

import account.model.Account
import app.devices2.Device as DeviceItem
import kotlinx.coroutines.flow.Flow
import app.property3.Property

interface DeviceListSource {
    fun getDevices(account: Account, property: Property): Flow<List<DeviceItem>>
}
