/*
 * Requests a screen by id, with optional key-value parameters and the highest screen version the
 * client can handle. serializeVariables sends the constructor values, the request carries the
 * document or its id, and the adapter decodes the reply into Data. The reply is polymorphic. The
 * document selects name and screenData through two inline fragments, so CyvoNex keeps __typename
 * plus one nullable holder per fragment.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.GetCyvoNexSelections
import app.banking.KeyValueInput
import app.banking.QuerySchema
import app.graphql.adapter.CyvoNexAdapter
import app.graphql.adapter.ScreenVariablesAdapter

data class GetCyvoNexQuery(
    val screenId: String,
    val params: List<KeyValueInput>?,
    val maxSupportedVersion: Int
) : Query<GetCyvoNexQuery.Data> {

    companion object {
        /**
         * The variable maxSupportedVersion is bound to the field argument maxVersionSupported.
         * params has no !, so a null list is allowed, matching the nullable Kotlin property.
         */
        fun document(): String = "query GetCyvoNex(${'$'}screenId: ID!, ${'$'}params: [CyvoNexParamInputType], ${'$'}maxSupportedVersion: Int!) { cyvoNex(screenId: ${'$'}screenId, params: ${'$'}params, maxVersionSupported: ${'$'}maxSupportedVersion) { __typename ... on ComponentListType { name screenData } ... on GenericCyvoNex { name screenData } } }"
    }

    override fun adapter(): Adapter<Data> = CyvoNexAdapter.obj()

    override fun id(): String = "2f9ad89e44bbbb0a21b5adffc672caa3607e3b415a04c916ed1f4cb35dd79a72"

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        ScreenVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.holder.queryType)
        .selections(GetCyvoNexSelections.selections)
        .build()

    override fun name(): String = "GetCyvoNex"

    data class Data(
        val cyvoNex: CyvoNex?
    ) : Query.Data

    /**
     * __typename is non-null and tells a reader which of the two fragment holders applies.
     */
    data class CyvoNex(
        val __typename: String,
        val onComponentListType: OnComponentListType?,
        val onGenericCyvoNex: OnGenericCyvoNex?
    )

    data class OnGenericCyvoNex(
        val name: String,
        val screenData: String?
    )

    data class OnComponentListType(
        val name: String,
        val screenData: String?
    )
}
