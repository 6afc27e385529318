package app.destinations

/**
 * The heat pump onboarding destinations under the names the heat pump navigator uses.
 */
typealias HeatpumpSetupDeviceListDestination = HeatpumpSetupDeviceListScreenDestination

typealias HeatpumpTermsAndConditionsDestination = HeatpumpTermsAndConditionsScreenDestination

typealias HeatpumpWifiDetailsDestination = HeatpumpWifiDetailsScreenDestination
