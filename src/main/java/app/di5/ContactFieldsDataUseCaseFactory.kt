/*
 * Supplies the app-wide ContactFieldsDataUseCase binding by building ContactFieldsDataUseCaseImpl
 * from three injected sources, which Hilt resolves from the singleton component.
 */
package app.di5

import contactfields.ContactFieldsDataUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import contactfields.ContactFieldsDataUseCaseImpl
import app.kraken.selection.KrakenSelectionRepository
import user.UserRepository
import usermetadata.UserMetadataSource

@Module
@InstallIn(SingletonComponent::class)
object ContactFieldsDataUseCaseFactory {
    /**
     * There is no scope annotation, so Dagger may build a new instance for each injection site;
     * the UserRepository argument goes second, matching the constructor order.
     */
    @Provides
    fun createContactFieldsDataUseCase(
        krakenSelectionRepository: KrakenSelectionRepository,
        internationalUserRepository: UserRepository,
        userMetadataRepository: UserMetadataSource,
    ): ContactFieldsDataUseCase =
        ContactFieldsDataUseCaseImpl(krakenSelectionRepository, internationalUserRepository, userMetadataRepository)
}
