package app.usage.slot.model

/** What the usage slot is shown for: the account, the property and the chart's smart meter if any. */
typealias UsageSlotData = usagescreen.UsageScreenParams
