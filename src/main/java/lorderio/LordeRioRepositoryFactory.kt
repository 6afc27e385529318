package lorderio

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.lorderio.LordeRioRepository
import app.lorderio.LordeRioRepositoryImpl
import app.lorderio.LordeRioRepository2

@Module
@InstallIn(SingletonComponent::class)
public object LordeRioRepositoryFactory {
    /**
     * Callers see only the LordeRioRepository interface, which wraps the given LordeRioRepository2.
     */
    @Provides
    public fun createLordeRioRepository(service: LordeRioRepository2): LordeRioRepository = LordeRioRepositoryImpl(service)
}
