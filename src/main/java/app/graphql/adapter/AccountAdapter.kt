/*
 * Converts one GetTalleTecInstructionsQuery.Node between the Apollo JSON stream and the model, in
 * both directions. fromJson collects six fields into locals in whatever order the response lists
 * them, then builds the Node; toJson writes the same six names back in a fixed order. Both
 * directions depend on responseNames, whose positions are the indexes the when branches switch on.
 */
package app.graphql.adapter

import app.account.models.GetTalleTecInstructionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AccountAdapter : Adapter<GetTalleTecInstructionsQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTalleTecInstructionsQuery.Node {
        var id: String? = null
        var accountHolder: String? = null
        var maskedIban: String? = null
        var maskedAccountIdentifier: String? = null
        var sortCode: String? = null
        var __typename: String? = null
        while (true) {
            // selectName gives the position of the current name in responseNames, so reordering
            // that list without renumbering these branches would put values into the wrong fields;
            // any other result falls to else and ends the loop.
            when (reader.selectName(responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> accountHolder = StringAdapter.fromJson(reader, customScalarAdapters)
                // maskedIban and maskedAccountIdentifier use the nullable string adapter, so a
                // JSON null or an absent key leaves them null, unlike the four fields checked
                // below.
                2 -> maskedIban = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> maskedAccountIdentifier = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                4 -> sortCode = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so a response lacking id, accountHolder, sortCode or __typename
        // fails here instead of producing a Node with a null in a non-null property.
        return GetTalleTecInstructionsQuery.Node(
            id = id ?: missingField(reader, "id"),
            accountHolder = accountHolder ?: missingField(reader, "accountHolder"),
            maskedIban = maskedIban,
            maskedAccountIdentifier = maskedAccountIdentifier,
            sortCode = sortCode ?: missingField(reader, "sortCode"),
            __typename = __typename ?: missingField(reader, "__typename")
        )
    }

    /**
     * Writes only name/value pairs; the caller, such as an obj() wrapper, opens and closes the
     * surrounding JSON object.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetTalleTecInstructionsQuery.Node,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("accountHolder")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountHolder)
        writer.name("maskedIban")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.maskedIban)
        writer.name("maskedAccountIdentifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            value.maskedAccountIdentifier)
        writer.name("sortCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.sortCode)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    private val responseNames: List<String> = listOf(
        "id",
        "accountHolder",
        "maskedIban",
        "maskedAccountIdentifier",
        "sortCode",
        "__typename"
    )
}
