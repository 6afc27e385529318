package analytics

/** The biometrics prompt's events, as app.analytics4's provider sends them. */
object AnalyticsEvent {

    /** The prompt was closed without a result. */
    data object BiometricsDismissed : app.analytics4.AnalyticsEvent("biometrics_prompt_dismissed")

    /** The check failed and the user was logged out. */
    val BiometricsLogout: app.analytics4.AnalyticsEvent
        get() = app.analytics4.AnalyticsEvent.BiometricsFailedAndLoggedOut

    /** The user chose to log in with credentials instead, which logs them out. */
    val BiometricsFallback: app.analytics4.AnalyticsEvent
        get() = app.analytics4.AnalyticsEvent.UserLoggedOut
}
