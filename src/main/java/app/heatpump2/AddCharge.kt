package app.heatpump2

import app.cards.DeviceCardEventBase

/**
 * A heat pump specific quick action that resolves to [HeatPumpAction.Charge].
 */
data object AddCharge: DeviceCardEventBase()
