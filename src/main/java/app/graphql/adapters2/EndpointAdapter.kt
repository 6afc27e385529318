/*
 * Maps the web URL object of the rewards account query, made of three required strings, to and
 * from JSON. fromJson accepts the keys in any order and rejects the object if any of them was not
 * found. toJson writes them in the order url, domain, path.
 */
package app.graphql.adapters2

import account.tariffcodes.GetDalvozaAccountInfoQuery as GetRewardsAccountInfoQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object EndpointAdapter : Adapter<GetRewardsAccountInfoQuery.DalvozaSnapWebUrl> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRewardsAccountInfoQuery.DalvozaSnapWebUrl {
        var url: String? = null
        var domain: String? = null
        var path: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> domain = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> path = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in order and missingField throws, so only the first absent field is
        // reported: an object with url and path but no domain fails on domain. After these lines
        // all three locals are smart-cast to non-null.
        if (url == null) missingField(reader, "url")
        if (domain == null) missingField(reader, "domain")
        if (path == null) missingField(reader, "path")

        return GetRewardsAccountInfoQuery.DalvozaSnapWebUrl(
            url = url,
            domain = domain,
            path = path
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRewardsAccountInfoQuery.DalvozaSnapWebUrl) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("domain")
        StringAdapter.toJson(writer, customScalarAdapters, value.domain)
        writer.name("path")
        StringAdapter.toJson(writer, customScalarAdapters, value.path)
    }

    private val RESPONSE_NAMES = listOf("url", "domain", "path")
}
