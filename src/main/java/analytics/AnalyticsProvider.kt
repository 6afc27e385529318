package analytics

/** The app's analytics: screens viewed and events sent. */
typealias AnalyticsProvider = app.analytics4.AnalyticsProvider
