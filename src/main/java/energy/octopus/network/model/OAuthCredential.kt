/*
 * Serves as EV device, auth and thermostat credentials, carrying a captured redirect URI.
 */
package energy.octopus.network.model

import ys.h_2

data class OAuthCredential(
    val capturedRedirectUri: h_2,
    override val deviceId: String? = null
) : EVDeviceCredentials(), AuthCredential, ThermostatCredentials
