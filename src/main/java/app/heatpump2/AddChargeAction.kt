package app.heatpump2

/** The quick action that adds a charge: the heat pump card's [AddCharge] event. */
typealias AddChargeAction = AddCharge
