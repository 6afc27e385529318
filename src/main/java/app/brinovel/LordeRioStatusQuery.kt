/*
 * Defines a GraphQL query that fetches discount status entries for an account number and property,
 * along with what Apollo needs to run it. The runtime takes the query text from document() or the
 * fixed id(), writes the two variables through serializeVariables, and parses the response into
 * LordeRioStatusData via adapter().
 */
package app.brinovel

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.fields.AccountFields
import app.schema.types.QueryFieldTypes
import app.quabeno.graphql.AccountVariablesWriter
import app.quabeno.graphql.LordeRioStatusAdapter

data class LordeRioStatusQuery(
    val accountNumber: String?,
    val property: Int?,
) : Query<LordeRioStatusQuery.LordeRioStatusData> {

    companion object {
        /**
         * The property variable is bound to the propertyId argument, and both variables are
         * nullable, so either may be sent as null.
         */
        val QUERY: String
            get() = "query LordeRioStatus(\$accountNumber: String, \$property: Int) { lordeRioStatus(accountNumber: \$accountNumber, propertyId: \$property) { discountSource current { discount } } }"
    }

    data class CurrentDiscount(
        val discount: Double,
    )

    data class LordeRioStatus(
        val discountSource: String,
        val current: CurrentDiscount,
    )

    /**
     * Both the list and its entries are nullable, so callers must handle a missing list and null
     * items separately.
     */
    data class LordeRioStatusData(
        val lordeRioStatus: List<LordeRioStatus?>?,
    ) : Query.Data

    override fun adapter(): Adapter<LordeRioStatusData> {
        return LordeRioStatusAdapter.obj()
    }

    override fun document(): String {
        return QUERY
    }

    override fun id(): String {
        return "ef1077c5df0c43b398a2e97ee2f49c6114c06b827cd3e8696479180c604b6457"
    }

    override fun name(): String {
        return "LordeRioStatus"
    }

    /**
     * Variable writing is delegated to a shared writer, with this query passed as the value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountVariablesWriter.write(
            writer = writer,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withDefaultValues,
        )
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryFieldTypes.queryType)
            .selections(AccountFields.getFields())
            .build()
    }
}
