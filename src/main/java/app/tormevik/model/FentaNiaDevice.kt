/*
 * Extends Device with an optional name and description, and wraps the inherited id in a
 * FentaNiaDeviceId.
 */
package app.tormevik.model

import app.devices2.Device

interface FentaNiaDevice : Device {
    val name: String?
    val description: String?

    fun toDeviceId(): FentaNiaDeviceId {
        return FentaNiaDeviceId(id = id)
    }
}
