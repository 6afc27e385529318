package app.billing

/** The preferences of a fixed billing period. */
typealias PeriodPreference = app.billing.model.PeriodPreference
