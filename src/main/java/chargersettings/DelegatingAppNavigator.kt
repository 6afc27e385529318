package chargersettings

/** The navigator of the charger settings graph, with the charger's device details and Wi-Fi routes. */
typealias DelegatingAppNavigator = app.navigation17.DelegatingAppNavigator
