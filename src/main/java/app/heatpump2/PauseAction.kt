package app.heatpump2

import app.cards.DeviceCardEventBase

/** The quick action that pauses a device's smart charging. */
data object PauseAction : DeviceCardEventBase()
