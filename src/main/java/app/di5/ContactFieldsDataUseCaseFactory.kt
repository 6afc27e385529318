package app.di5

import contactfields.ContactFieldsDataUseCase
import contactfields.ContactFieldsDataUseCaseImpl
import app.kraken.selection.KrakenSelectionRepository
import user.UserRepository
import usermetadata.UserMetadataSource

/**
 * Each call builds a new ContactFieldsDataUseCaseImpl. Arguments are passed by position, so their
 * order must match the constructor.
 */
object ContactFieldsDataUseCaseFactory {
    fun createContactFieldsDataUseCase(
        krakenSelectionRepository: KrakenSelectionRepository,
        internationalUserRepository: UserRepository,
        userMetadataRepository: UserMetadataSource,
    ): ContactFieldsDataUseCase =
        ContactFieldsDataUseCaseImpl(krakenSelectionRepository, internationalUserRepository, userMetadataRepository)
}
