package app.usage.slot

/** The usage screen's slot for client content, as the screen names it. */
typealias UsageSlotUi = app.usage.UsageSlotUi
