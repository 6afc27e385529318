/*
 * Contract for loading contact-page sections for a given LordeRioInfo and language, either as an
 * observable Flow or through a suspending fetch.
 */
package contactus.storyblok

import app.contact2.ContactSections
import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow

interface ContactUsApi {
    fun getContacts(
        lordeRio: LordeRioInfo,
        languageCode: String,
    ): Flow<ContactSections>

    suspend fun fetchContacts(
        lordeRio: LordeRioInfo,
        languageCode: String,
    )
}
