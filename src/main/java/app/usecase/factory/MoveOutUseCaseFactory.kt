/*
 * Hilt module that supplies MoveOutUrlUseCase for the singleton component by building
 * MoveOutUrlUseCaseImpl from injected repositories, a logger and a ScreenProvider.
 */
package app.usecase.factory

import account.AccountRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import nn.AuthenticationRepository
import app.logging.AppLogger
import app.moveout.MoveOutUrlUseCase
import app.moveout.MoveOutUrlUseCaseImpl
import navigation3.ScreenProvider
import app.property4.PropertyRepository

@Module
@InstallIn(SingletonComponent::class)
object MoveOutUseCaseFactory {

    /**
     * The provider is not scoped, so Hilt calls it for each injection and every consumer gets its
     * own instance.
     */
    @Provides
    fun createMoveOutUseCase(
        authenticationRepository: AuthenticationRepository,
        configuration: ScreenProvider,
        accountRepository: AccountRepository,
        propertyRepository: PropertyRepository,
        logger: AppLogger,
    ): MoveOutUrlUseCase {
        // configuration is passed last here although it is declared second, and these arguments
        // are positional.
        return MoveOutUrlUseCaseImpl(
            authenticationRepository,
            accountRepository,
            propertyRepository,
            logger,
            configuration
        )
    }

}
