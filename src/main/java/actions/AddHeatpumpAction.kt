package actions

import app.cards.DeviceCardEventBase

/**
 * The quick action that offers a heat pump to a property without one.
 */
data object AddHeatpumpAction : DeviceCardEventBase()
