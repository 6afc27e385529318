/*
 * Defines an Apollo query that reads the smart meter reading-frequency preference for a single
 * account. The account number is the only variable: AccountNumberInputAdapter writes it out, and
 * it alone drives equals and hashCode. SmartMeterDataPreferencesAdapter parses the response into
 * Data, which wraps an optional SmartMeterDataPreferences holding an optional readingFrequency.
 * The root field takes its selections from SmartMeterPreferencesQuery.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy.control.QueryFields
import app.energy.control.SmartMeterReadingFrequency
import app.graphql.adapters2.AccountNumberInputAdapter
import app.graphql.adapters2.SmartMeterDataPreferencesAdapter
import app.graphql4.SmartMeterPreferencesQuery

class MeterPreferenceQuery(val accountNumber: String) : Query<MeterPreferenceQuery.Data> {
    override fun adapter(): Adapter<Data> {
        return SmartMeterDataPreferencesAdapter.obj();
    }

    /**
     * Returns a literal that matches OPERATION_ID, so when the identifier changes both places must
     * be edited together.
     */
    override fun id(): String {
        return "380cf77cb97d3665dc89293027ccc1824651676c145a07b30c28e298b9ccc7fa"
    }

    override fun document(): String {
        return QUERY_DOCUMENT;
    }

    override fun name(): String {
        return OPERATION_NAME;
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountNumberInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Gives Apollo the selection set that its normalized cache uses to store this response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.type).selections(SmartMeterPreferencesQuery.dalreVioSelections).build();

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeterPreferenceQuery) return false
        if (accountNumber != other.accountNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes only accountNumber, which matches equals since that is the only field it
        // compares.
        return accountNumber.hashCode()
    }

    override fun toString(): String {
        return "GetSmartMeterDataPreferenceQuery(accountNumber=$accountNumber)"
    }


    /**
     * The preferences object is null whenever the response has no preferences for the account.
     */
    data class Data(val smartMeterDataPreferences: SmartMeterDataPreferences?) : Query.Data


    /**
     * readingFrequency may be null on its own, so callers need to handle both levels being absent.
     */
    data class SmartMeterDataPreferences(val readingFrequency: SmartMeterReadingFrequency?)

    companion object {
        const val OPERATION_ID: String = "380cf77cb97d3665dc89293027ccc1824651676c145a07b30c28e298b9ccc7fa"

        /**
         * Selects only readingFrequency, with no __typename, which is why the data classes carry
         * no type name.
         */
        val QUERY_DOCUMENT: String
            get() = """query GetSmartMeterDataPreference(${'$'}accountNumber: String!) { smartMeterDataPreferences(accountNumber: ${'$'}accountNumber) { readingFrequency } }"""

        const val OPERATION_NAME: String = "GetSmartMeterDataPreference"
    }

}
