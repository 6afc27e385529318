package heatpumpwifi

/** The navigator of the heat pump Wi-Fi change graph: forwards every call to the app navigator. */
typealias DelegatingAppNavigator = app.navigation7.DelegatingAppNavigator
