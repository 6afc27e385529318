package app.cards

import app.devices.Device

open class DeviceCardEventBase : Device
{
    /** A quick action the device can take now; the devices slot shows it in the primary colour. */
    open class Enabled : DeviceCardEventBase()
}
