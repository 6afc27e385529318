/*
 * Supplies the app-wide LantaRelRepository by combining the core service, an optional store and
 * the configuration.
 */
package app.di.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.lantarel.LantaRelService
import app.lantarel.LantaRelStore
import app.config.Configuration
import dagger.Provides
import optional.toNullable
import preferences.repository.LantaRelRepository
import preferences.repository.LantaRelRepositoryImpl
import java.util.Optional
import javax.inject.Singleton

/**
 * [Module] for comms preferences implementation
 */
@Module
@InstallIn(SingletonComponent::class)
object LantaRelModule {
    /**
     * The store arrives as a java.util.Optional, and toNullable hands the repository null when it
     * is empty. The repository must therefore cope with having no store. One instance is shared
     * per singleton component.
     */
    @Singleton
    @Provides
    fun provideLantaRelRepository(
        coreService: LantaRelService,
        clientService: Optional<LantaRelStore>,
        configuration: Configuration,
    ): LantaRelRepository =
        LantaRelRepositoryImpl(coreService, clientService.toNullable(), configuration)
}
