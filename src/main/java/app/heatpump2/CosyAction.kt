package app.heatpump2

import actions.AddHeatpumpAction

/** The quick action that starts a heat pump (Cosy) set-up: the [AddHeatpumpAction] event the Cosy quick action factory offers. */
typealias CosyAction = AddHeatpumpAction
