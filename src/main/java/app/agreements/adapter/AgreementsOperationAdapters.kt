/*
 * Binds three agreement queries to shared adapters from adapters3. Each Data adapter implements
 * Adapter by delegating every call to a shared adapter, and each variables object forwards
 * serializeVariables, with the query and withDefaultValues unchanged, to a shared writeVariables.
 * None of these objects holds state, so changing a query's JSON means changing the shared adapter,
 * and every other user of that adapter sees the change too.
 */
package app.agreements.adapter

import adapters3.AccountHolderAdapter
import adapters3.AccountVariablesAdapter
import adapters3.AgreementsAdapter
import adapters3.PropertyIdVariablesAdapter
import adapters3.PropertyNodeAdapter
import adapters3.SupplyPointInputAdapter2
import app.agreements.GetMeterConsentsQuery
import app.agreements.GetMetersForPropertyQuery
import app.agreements.GetProductCodeForAgreementQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Response adapter of GetMeterConsents: the account's agreements and consents.
 */
object GetMeterConsentsDataAdapter : Adapter<GetMeterConsentsQuery.Data> by AccountHolderAdapter

/**
 * Variables of GetMeterConsents: accountNumber, then supplyPointKrakenId.
 */
object GetMeterConsentsVariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetMeterConsentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The query itself is passed as the value; SupplyPointInputAdapter2 alone decides which
        // variables are written.
        SupplyPointInputAdapter2.writeVariables(writer, value, customScalarAdapters, withDefaultValues)
    }
}

/**
 * Response adapter of GetMetersForProperty: the property's supply points and meter points.
 */
object GetMetersForPropertyDataAdapter : Adapter<GetMetersForPropertyQuery.Data> by PropertyNodeAdapter

/**
 * Variables of GetMetersForProperty: propertyId.
 */
object GetMetersForPropertyVariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetMetersForPropertyQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Same forwarding as above, through PropertyIdVariablesAdapter.
        PropertyIdVariablesAdapter.writeVariables(writer, value, customScalarAdapters, withDefaultValues)
    }
}

/**
 * Response adapter of GetProductCodeForAgreement: the agreements' product codes.
 */
object GetProductCodeForAgreementDataAdapter : Adapter<GetProductCodeForAgreementQuery.Data> by AgreementsAdapter

/**
 * Variables of GetProductCodeForAgreement.
 */
object GetProductCodeForAgreementVariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetProductCodeForAgreementQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Forwards to AccountVariablesAdapter, which alone decides the variables written.
        AccountVariablesAdapter.writeVariables(writer, value, customScalarAdapters, withDefaultValues)
    }
}
