package account.tariffcodes

import app.energy.control.QueryFields
import app.energy.control.SmartMeterReadingFrequency
import app.graphql.adapters2.AccountNumberInputAdapter
import app.graphql.adapters2.SmartMeterDataPreferencesAdapter
import app.graphql4.SmartMeterPreferencesQuery

/**
 * One query per account, with no paging or meter selection.
 */
class MeterPreferenceQuery(val accountNumber: String) : M4.Z_2<MeterPreferenceQuery.Data> {
    override fun a(): M4.a_2<Data> {
        return M4.b_2.d(SmartMeterDataPreferencesAdapter, false, 1, null);
    }

    override fun b(): String {
        // This is the same literal as OPERATION_ID; change both together or they will disagree.
        return "380cf77cb97d3665dc89293027ccc1824651676c145a07b30c28e298b9ccc7fa"
    }

    override fun c(): String {
        return QUERY_DOCUMENT;
    }

    override fun f(): String {
        return OPERATION_NAME;
    }

    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        AccountNumberInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t = M4.t.a_2("data", QueryFields.type).e(SmartMeterPreferencesQuery.dalreVioSelections).c();

    /**
     * Only accountNumber decides equality, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeterPreferenceQuery) return false
        if (accountNumber != other.accountNumber) return false
        return true
    }

    override fun hashCode(): Int {
        return accountNumber.hashCode()
    }

    override fun toString(): String {
        return "GetSmartMeterDataPreferenceQuery(accountNumber=$accountNumber)"
    }


    /**
     * smartMeterDataPreferences may be null, and so may its readingFrequency, so callers must
     * handle both.
     */
    data class Data(val smartMeterDataPreferences: SmartMeterDataPreferences?) : M4.Z_2.a_2


    data class SmartMeterDataPreferences(val readingFrequency: SmartMeterReadingFrequency?)

    companion object {
        const val OPERATION_ID: String = "380cf77cb97d3665dc89293027ccc1824651676c145a07b30c28e298b9ccc7fa"

        val QUERY_DOCUMENT: String
            get() = """query GetSmartMeterDataPreference(${'$'}accountNumber: String!) { smartMeterDataPreferences(accountNumber: ${'$'}accountNumber) { readingFrequency } }"""

        const val OPERATION_NAME: String = "GetSmartMeterDataPreference"
    }

}
