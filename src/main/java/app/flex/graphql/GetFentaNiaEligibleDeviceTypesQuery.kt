/*
 * Defines an Apollo GraphQL query that asks the server which device types an account is eligible
 * for, given one account number. serializeVariables passes this instance to AccountNumberWriter to
 * emit the variables, and adapter() parses the response into Data, which holds a nullable list of
 * FentaNiaDeviceType. rootField supplies the compiled selection tree from
 * GetSmartFlexEligibleDeviceTypesQuerySelections.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter5.AccountNumberWriter
import app.graphql.adapter5.EligibleDeviceTypesAdapter
import selections.GetSmartFlexEligibleDeviceTypesQuerySelections
import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceType

class GetFentaNiaEligibleDeviceTypesQuery(
    val accountNumber: String,
) : Query<GetFentaNiaEligibleDeviceTypesQuery.Data> {

    override fun adapter(): Adapter<Data> {
        // obj() wraps EligibleDeviceTypesAdapter so that it reads the response data as a JSON
        // object.
        return EligibleDeviceTypesAdapter.obj()
    }

    override fun id(): String {
        return "088d7fbe02243662e65e874b1d94c2ec326ff9a48bdd4aa48f73afa2feb148c4"
    }

    override fun document(): String = getQuery()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The writer receives this query, so the accountNumber property is what fills the non-null
        // $accountNumber variable declared in getQuery.
        AccountNumberWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", AccountFieldDefinitions.queryOperation).selections(GetSmartFlexEligibleDeviceTypesQuerySelections.eligibleDeviceTypesFields).build()
    }

    class Data(
        val eligibleDeviceTypes: List<FentaNiaDeviceType>?,
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            // Lists compare element by element. Two Data objects are equal when both lists are
            // null, or when both hold equal device types in the same order.
            return eligibleDeviceTypes == other.eligibleDeviceTypes
        }

        override fun hashCode(): Int {
            return eligibleDeviceTypes?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(eligibleDeviceTypes=$eligibleDeviceTypes)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetFentaNiaEligibleDeviceTypesQuery) {
            return false
        }
        // Equality rests only on accountNumber, the query's sole input, so two queries for the
        // same account are equal.
        if (accountNumber != other.accountNumber) {
            return false
        }
        return true
    }

    override fun name(): String {
        return "GetFentaNiaEligibleDeviceTypes"
    }

    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetFentaNiaEligibleDeviceTypesQuery(accountNumber=" + accountNumber + ")"
    }

    companion object {
        fun getQuery(): String {
            // ${"$"} puts a literal dollar sign inside a Kotlin string template, so the text reads
            // $accountNumber: String! and the variable is declared non-null.
            return "query GetFentaNiaEligibleDeviceTypes(${"$"}accountNumber: String!) { eligibleDeviceTypes(accountNumber: ${"$"}accountNumber) }"
        }
    }
}
