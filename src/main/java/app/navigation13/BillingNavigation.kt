package app.navigation13

/** The billing entry point of a client's navigation: the screens reached from billing. */
typealias BillingNavigation = NavigationDefaults
