/*
 * Adds two deeplink handlers into the Dagger multibound Set<DeeplinkHandler>: one needs no
 * arguments, and the other is built from the authentication repository and the screen provider.
 * Any class that injects that set receives both.
 */
package app.di6

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import app.auth.AuthenticationDeeplinkHandler
import app.deeplink2.CyvoNexDeeplinkHandler
import nn.AuthenticationRepository
import deeplink.DeeplinkHandler
import navigation3.ScreenProvider

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    @Provides
    @IntoSet
    internal fun createTokenStore(): DeeplinkHandler = CyvoNexDeeplinkHandler()

    @Provides
    @IntoSet
    internal fun createAuthenticator(
        authenticationRepository: AuthenticationRepository,
        configuration: ScreenProvider,
    ): DeeplinkHandler = AuthenticationDeeplinkHandler(authenticationRepository, configuration)
}
