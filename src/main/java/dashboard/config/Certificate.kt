package dashboard.config

/** The support section of an app configuration: where the support screen goes back to. */
typealias Certificate = app.dashboard.config.NavigationConfiguration
