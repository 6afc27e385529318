package app.heatpump2

/** The quick action that sets up the in-home display: the [SoldeLiaCard] event its quick action factory offers. */
typealias SoldeLiaAction = SoldeLiaCard
