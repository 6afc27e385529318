package app.cards

import app.devices.Device

open class DeviceCardEventBase : Device
