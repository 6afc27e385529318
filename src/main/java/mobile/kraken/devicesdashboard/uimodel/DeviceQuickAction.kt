package mobile.kraken.devicesdashboard.uimodel

import app.cards.DeviceCardEventBase

/** A quick action shown for a device; the same events a device card raises (see AddCharge). */
typealias DeviceQuickAction = DeviceCardEventBase

/** The quick action that opens a device's details. */
data object ViewDetailsAction : DeviceCardEventBase()
