package app.cards

import core.Device

open class DeviceCardEventBase : Device
