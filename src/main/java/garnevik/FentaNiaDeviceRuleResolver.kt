/*
 * Maps a device to the domain rule object that governs it.
 */
package garnevik

import app.devices2.Device
import app.tormevik.model.DomainBase

interface FentaNiaDeviceRuleResolver {
    fun resolve(fentaNiaDevice: Device): DomainBase
}
