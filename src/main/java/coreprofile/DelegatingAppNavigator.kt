package coreprofile

/** The navigation fallbacks of the profile and home graphs. */
typealias DelegatingAppNavigator = app.navigation15.DelegatingAppNavigator
