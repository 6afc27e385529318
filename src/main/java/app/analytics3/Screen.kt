package app.analytics3

/** The analytics screens under the name the device set-up flows use. */
typealias Screen = app.analytics4.AnalyticsScreen
