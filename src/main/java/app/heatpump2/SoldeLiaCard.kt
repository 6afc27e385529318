package app.heatpump2

import app.cards.DeviceCardEventBase

/** The quick action offering to set up the in-home display, for properties that can have one. */
data object SoldeLiaCard : DeviceCardEventBase()
