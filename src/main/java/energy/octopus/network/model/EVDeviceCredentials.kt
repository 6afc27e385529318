/*
 * Models the credential forms for an EV device as a sealed hierarchy under AuthCredential, each
 * exposing a nullable deviceId; clone returns a copy of the same kind with the device id replaced
 * where that kind stores one.
 */
package energy.octopus.network.model

sealed class EVDeviceCredentials : AuthCredential {
    abstract val deviceId: String?

    data class ProviderAuthToken(
        val accessToken: String,
        val refreshToken: String,
        val expiresIn: Long,
        override val deviceId: String? = null,
    ) : EVDeviceCredentials()

    data class ProviderAuthCode(
        val code: String,
        override val deviceId: String? = null,
    ) : EVDeviceCredentials()

    data class NoToken(
        override val deviceId: String? = null,
    ) : EVDeviceCredentials()

    data class Unauthenticated(
        val provider: IntelligentOctopusProvider
    ) : EVDeviceCredentials() {
        override val deviceId: String? = null

        // Throws for any provider not in unauthenticatedProviders, so every Unauthenticated
        // instance names a listed provider.
        init {
            if (!unauthenticatedProviders.contains(provider)) throw IllegalArgumentException("$provider is not supported by this credential type")
        }
    }

    fun clone(deviceId: String?): EVDeviceCredentials {
        // Each branch copies this instance with the new deviceId, except Unauthenticated, which
        // keeps its provider, so its deviceId stays null whatever is passed.
        return when (this) {
            is ProviderAuthToken -> copy(deviceId = deviceId)
            is ProviderAuthCode -> copy(deviceId = deviceId)
            is NoToken -> copy(deviceId = deviceId)
            is Unauthenticated -> copy(provider = provider)
            is OAuthCredential -> copy(
                capturedRedirectUri,
                deviceId
            )
        }
    }
}
