package navigation

/**
 * The app-wide navigator, under the package the grouped-offer route imports it from.
 */
typealias AppNavigator = appnavigation.AppNavigator
