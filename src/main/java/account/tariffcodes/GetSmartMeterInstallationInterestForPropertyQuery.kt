/*
 * Defines a GraphQL query that takes an account number and a property id and, in one request,
 * fetches the account's smets2Interest choice and the property's available SMETS2 installation
 * dates. id(), name() and document() return the companion constants. serializeVariables passes
 * both variables to AccountPropertyInputAdapter, and adapter() uses AccountPropertyAdapter to
 * parse the response into Data. Data has two separate nullable roots, so an account can arrive
 * without a property, or the reverse.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.QueryFields
import app.energy.control.SmartMeterInterestChoice
import app.graphql.adapters2.AccountPropertyAdapter
import app.graphql.adapters2.AccountPropertyInputAdapter
import app.graphql4.AccountPropertySelection

/**
 * Both values are non-null to match String! and ID! in the document; accountNumber fills
 * $accountNumber and propertyId fills $propertyId.
 */
data class GetSmartMeterInstallationInterestForPropertyQuery(
    val accountNumber: String,
    val propertyId: String,
) : Query<GetSmartMeterInstallationInterestForPropertyQuery.Data> {
    public companion object {
        public const val OPERATION_ID: String = "fb0288bb954f334be1e5d5d7b05df568cdbf6f1500d6d6cf7e8068a0620d8027"

        /**
         * The \$ escapes keep both variable names as literal GraphQL text instead of Kotlin
         * templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetSmartMeterInstallationInterestForProperty(\$accountNumber: String!, \$propertyId: ID!) { account(accountNumber: \$accountNumber) { smets2Interest number __typename } property(id: \$propertyId) { availableSmets2InstallationTimeslots { appointmentDate } id __typename } }"

        public const val OPERATION_NAME: String = "GetSmartMeterInstallationInterestForProperty"
    }

    // Operation id
    override fun id(): String = OPERATION_ID

    // Operation name
    override fun name(): String = Companion.OPERATION_NAME

    // Query document
    override fun document(): String = Companion.OPERATION_DOCUMENT

    // Writes the variables as JSON
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this query object, which holds both variables, and forwards withDefaultValues
        // unchanged.
        AccountPropertyInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Response adapter
    override fun adapter(): Adapter<Data> = AccountPropertyAdapter.obj()

    // Root field of the response
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.type)
        .selections(AccountPropertySelection.root)
        .build()

    data class Account(
        val smets2Interest: SmartMeterInterestChoice?,
        val number: String?,
        val __typename: String,
    )

    /**
     * A timeslot carries only a calendar date with no time of day, and that date may itself be
     * null.
     */
    data class AvailableSmets2InstallationTimeslot(
        val appointmentDate: kotlinx.datetime.LocalDate?,
    )

    /**
     * account and property are read from separate top-level fields, so either one may be null on
     * its own.
     */
    data class Data(
        val account: Account?,
        val property: Property?,
    ) : Query.Data

    data class Property(
        val availableSmets2InstallationTimeslots: List<AvailableSmets2InstallationTimeslot?>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Drops null slots, so [d1, null, d2] becomes [d1, d2]; a missing list stays null, which
         * tells it apart from an empty one.
         */
        fun availableSmets2InstallationTimeslotsFilterNotNull(): List<AvailableSmets2InstallationTimeslot>? =
            availableSmets2InstallationTimeslots?.filterNotNull()
    }
}
