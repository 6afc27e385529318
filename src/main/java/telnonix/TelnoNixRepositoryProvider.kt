/*
 * Binds TelnoNixRepository to TelnoNixRepositoryImpl over the injected AccountLedgerRepository;
 * being unscoped, each injection gets a new instance.
 */
package telnonix

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
@Module
@InstallIn(SingletonComponent::class)
object TelnoNixRepositoryProvider {
    @Provides
    fun createRepository(
        telnoNixService: AccountLedgerRepository
    ): TelnoNixRepository {
        return TelnoNixRepositoryImpl(telnoNixService)
    }
}
