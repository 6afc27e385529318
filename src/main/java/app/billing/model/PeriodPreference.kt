package app.billing.model

/** The preferences a billing period is set up with; each is off unless turned on. */
data class PeriodPreference(
    val isAutoPay: Boolean,
    val isNotificationsEnabled: Boolean,
    val isPaperlessEnabled: Boolean,
)
