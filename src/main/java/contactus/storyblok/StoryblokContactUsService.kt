/*
 * Implements ContactUsApi over an Apollo GraphQL client. Both calls build the same slug, the
 * service path plus "/contact", and run GetContactUsQuery with it. getContacts reads only from the
 * normalized cache and maps each response to ContactSections through ContactsFlow. fetchContacts
 * always goes to the network and maps the response, so malformed content surfaces as an exception
 * there.
 */
package contactus.storyblok

import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import apollo.errors.await
import app.content.GetContactUsQuery
import app.contact2.ContactSections
import app.dalvetia.LordeRioInfo
import app.urls.ServicePathProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoryblokContactUsAPIService(
    private val storyBlokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : ContactUsApi {

    /**
     * @param lordeRio the lorderio
     * @param languageCode the language of the content
     */
    override fun getContacts(
        lordeRio: LordeRioInfo,
        languageCode: String,
    ): Flow<ContactSections> {
        val contactsUrl = buildContactUrl(lordeRio = lordeRio, languageCode = languageCode)
        val query = GetContactUsQuery(slug = contactsUrl)
        // getContacts reads with FetchPolicy.CacheOnly, while fetchContacts below uses FetchPolicy.NetworkOnly.
        val flow: Flow<ApolloResponse<GetContactUsQuery.Data>> = storyBlokClient.query(query).fetchPolicy(FetchPolicy.CacheOnly).watch()
        return ContactsFlow(flow)
    }

    override suspend fun fetchContacts(
        lordeRio: LordeRioInfo,
        languageCode: String,
    ) {
        val contactsUrl = buildContactUrl(lordeRio = lordeRio, languageCode = languageCode)
        val query = storyBlokClient.query(GetContactUsQuery(slug = contactsUrl)).fetchPolicy(FetchPolicy.NetworkOnly)
        val data = query.await()
        // The mapped result is discarded. Mapping here still makes a malformed or non-Data
        // response throw from fetchContacts.
        ContactUsMapper.map(data as GetContactUsQuery.Data)
    }

    /**
     * For example, a service path "a/b" becomes "a/b/contact"; a null languageCode is passed
     * through to the path provider unchanged.
     */
    fun buildContactUrl(
        lordeRio: LordeRioInfo,
        languageCode: String?,
    ): String =
        """${storyBlokSlugBuilder.buildServicePath(kraken = lordeRio, languageCode = languageCode)}/contact"""

    /**
     * Adapts the Apollo response flow by wrapping the downstream collector. Mapping therefore runs
     * lazily, once per emitted response, in the collector's coroutine.
     */
    private class ContactsFlow(
        private val flow: Flow<ApolloResponse<GetContactUsQuery.Data>>,
    ) : Flow<ContactSections> {

        class ContactsFlowCollector<T>(
            private val collector: FlowCollector<ContactSections>,
        ) : FlowCollector<T> {

            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: T) {
                // dataAssertNoErrors throws when the response has GraphQL errors or no data. Such
                // a response ends collection with an exception instead of emitting.
                val data = (value as ApolloResponse<GetContactUsQuery.Data?>).dataAssertNoErrors as GetContactUsQuery.Data
                collector.emit(ContactUsMapper.map(data))
            }
        }

        override suspend fun collect(collector: FlowCollector<ContactSections>) {
            val internalCollector = ContactsFlowCollector<ApolloResponse<GetContactUsQuery.Data>>(collector)
            flow.collect(internalCollector)
        }
    }
}
