/*
 * Provides the ForgottenPasswordLinkFactory binding, built from the ScreenProvider in the graph.
 */
package app.di7

import dagger.Provides
import javax.inject.Singleton
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.forgottenpassword.DefaultForgottenPasswordLinkFactory
import app.forgottenpassword.ForgottenPasswordLinkFactory
import navigation3.ScreenProvider

@Module
@InstallIn(SingletonComponent::class)
object LinkFactory {
    @Provides
    @Singleton
    fun createLink(configuration: ScreenProvider): ForgottenPasswordLinkFactory {
        return DefaultForgottenPasswordLinkFactory(configuration)
    }
}
