package energy.octopus.network.model

/**
 * Thermostat credentials
 */
interface ThermostatCredentials : AuthCredential
