/*
 * Fetches the alerts attached to each device of one account, as an Apollo GraphQL query. The
 * operation's identity comes from the companion constants: its id, its name and the query text
 * with a single required accountNumber variable. serializeVariables hands the variables to
 * AccountVariablesAdapter. adapter() reads the response into Data, then Device, then Alert through
 * DevicesAdapter2. rootField() describes the same selection as a compiled field tree, and equality
 * depends on accountNumber alone.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.DeviceAlertsQuery
import app.energy2.AccountFieldDefinitions
import app.graphql.adapter5.AccountVariablesAdapter
import app.graphql.adapter5.DevicesAdapter2
import app.util4.copyItems

class GetFentaNiaDeviceAlertsQuery(
    public val accountNumber: String
) : Query<GetFentaNiaDeviceAlertsQuery.Data> {
    // Operation id
    override fun id(): String = OPERATION_ID

    // Operation document
    override fun document(): String = OPERATION_DOCUMENT

    // Operation name
    override fun name(): String = OPERATION_NAME

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Variable writing is delegated, passing this query instance and withDefaultValues through
        // unchanged.
        AccountVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = DevicesAdapter2.obj()

    // Root field with the query's selections
    override fun rootField(): CompiledField {
        // The selections come from DeviceAlertsQuery.devicesFields, so they should be kept in step
        // with the fields listed in OPERATION_DOCUMENT when either one changes.
        val builder = CompiledField.Builder("data",
         AccountFieldDefinitions.queryOperation)
        val selections = DeviceAlertsQuery.devicesFields

        return builder.selections(selections).build()
    }

    /**
     * Two queries are equal when their account numbers match, whichever instance they are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetFentaNiaDeviceAlertsQuery) return false

        if (accountNumber != other.accountNumber) return false

        return true
    }

    override fun toString(): String = "GetFentaNiaDeviceAlertsQuery(accountNumber=$accountNumber)"

    /**
     * This matches equals: only accountNumber takes part, so equal queries hash alike.
     */
    override fun hashCode(): Int = accountNumber.hashCode()

    public data class Data(
        public val devices: List<GetFentaNiaDeviceAlertsQuery.Device>?
    ) : Query.Data

    public data class Device(
        public val id: String,
        public val __typename: String,
        public val alerts: List<GetFentaNiaDeviceAlertsQuery.Alert>?
    ) {
        /**
         * Returns null when alerts is null, and otherwise the result of copyItems on the list.
         */
        public fun copyAlerts(): List<GetFentaNiaDeviceAlertsQuery.Alert>? =
                alerts?.copyItems()
    }

    /**
     * Both fields are nullable, so an alert may arrive without a message or a timestamp.
     */
    public data class Alert(
        public val message: String?,
        public val publishedAt: kotlin.time.Instant?
    )

    public companion object {
        /**
         * This is a fixed constant returned by id(), so editing OPERATION_DOCUMENT does not change
         * it.
         */
        public const val OPERATION_ID: String =
                "4fadf42fd2bdfd2a317c7818be4203a94b8e90d08dae75fa4701dfd310b58a82"

        public val OPERATION_NAME: String = "GetFentaNiaDeviceAlerts"

        /**
         * ${'$'} yields a literal dollar sign, so $accountNumber stays a GraphQL variable instead
         * of becoming Kotlin string interpolation.
         */
        public val OPERATION_DOCUMENT: String
            get() = "query GetFentaNiaDeviceAlerts(${'$'}accountNumber: String!) { devices(accountNumber: ${'$'}accountNumber) { id __typename alerts { message publishedAt } } }"
    }
}
