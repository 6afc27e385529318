/*
 * Produces a stream of contact fields that follows the selected market and the signed-in user.
 * Each market change rebuilds the inner user stream, and each user emission is mapped into
 * ContactFields.
 */
package contactfields

import app.dalvetia.Country
import app.kraken.selection.KrakenSelectionRepository
import app.user.ContactFields
import app.user.UserMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.ExperimentalCoroutinesApi
import user.User
import user.UserRepository
import usermetadata.UserMetadataSource

/**
 * Builds the contact fields from the signed-in user. Where the selected market keeps name readings
 * (user metadata), they fill the pronunciation fields; elsewhere those stay null.
 */
class ContactFieldsDataUseCaseImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val userRepository: UserRepository,
    private val userMetadataRepository: UserMetadataSource,
) : ContactFieldsDataUseCase {

    /**
     * flatMapLatest cancels the previous market's stream whenever the selection changes, so fields
     * from an old market stop once the market switches. filterNotNull drops null users, so while
     * no user is present nothing is emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(): Flow<ContactFields> =
        krakenSelectionRepository.observeSelectedKraken().flatMapLatest { kraken ->
            val user = userRepository.observeUser().filterNotNull()
            // Only Japan fills the pronunciation fields from metadata. For every other country
            // they stay null.
            if (kraken.country == Country.Japan) {
                // combine emits only after both the user and the metadata have emitted once, then
                // emits again whenever either one changes.
                user.combine(userMetadataRepository.metadataFlow()) { it, metadata -> it.toContactFields(metadata) }
            } else {
                // Metadata is not observed in this branch, so a metadata change causes no new
                // emission here.
                user.map { it.toContactFields(null) }
            }
        }

    /**
     * A missing given name, family name, email or mobile becomes an empty string, and pronouns are
     * passed on unchanged.
     */
    private fun User.toContactFields(metadata: UserMetadata?) = ContactFields(
        givenName = givenName.orEmpty(),
        givenNamePronunciation = metadata?.givenNameReading,
        familyName = familyName.orEmpty(),
        familyNamePronunciation = metadata?.familyNameReading,
        email = email.orEmpty(),
        mobile = mobile.orEmpty(),
        pronouns = pronouns,
    )
}
