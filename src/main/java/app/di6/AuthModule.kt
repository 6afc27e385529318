package app.di6

import app.auth.AuthenticationDeeplinkHandler
import app.deeplink2.CyvoNexDeeplinkHandler
import nn.AuthenticationRepository
import deeplink.DeeplinkHandler
import navigation3.ScreenProvider

object AuthModule {

    /**
     * Both factories in this module return DeeplinkHandler, so callers tell them apart by factory
     * and not by type. This one needs no dependencies.
     */
    internal fun createTokenStore(): DeeplinkHandler = CyvoNexDeeplinkHandler()

    internal fun createAuthenticator(
        authenticationRepository: AuthenticationRepository,
        configuration: ScreenProvider,
    ): DeeplinkHandler = AuthenticationDeeplinkHandler(authenticationRepository, configuration)
}
