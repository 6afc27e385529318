package app.credentials

/**
 * The OCPP credentials of one charger, as the onboarding and vehicle selection steps name them.
 */
typealias OcppCredentials = OCPPCredentials

/**
 * The OCPP credentials fetched for a charger during onboarding.
 */
typealias ChargerCredentials = OCPPCredentials
