/*
 * Pairs an authorisation code with its state value as ThermostatCredentials.
 */
package energy.octopus.network.model

data class ProviderAuthCodeAndState(
    val code: String,
    val state: String,
) : ThermostatCredentials
