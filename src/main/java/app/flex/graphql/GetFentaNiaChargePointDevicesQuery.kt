/*
 * Describes a GraphQL query that lists the devices on an account, optionally scoped by a property
 * id. It returns each device's id, integration id and lifecycle status, plus make and model for
 * charge points. Apollo writes accountNumber and propertyId through FentaNiaAccountWriter, sends
 * the document or its id, and decodes the reply with DeviceListAdapter2 into Data.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.ChargePointDetailsQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.graphql.adapter5.DeviceListAdapter2
import app.graphql.adapter5.FentaNiaAccountWriter

/**
 * propertyId is the only optional variable, sent as the ID-typed $propertyId; accountNumber is
 * required.
 */
data class GetFentaNiaChargePointDevicesQuery(
    val accountNumber: String,
    val propertyId: String?
) : Query<GetFentaNiaChargePointDevicesQuery.Data> {
    companion object Document {
        /**
         * make and chargePointVariant come only from the FentaNiaChargePoint fragment; other
         * devices on the account still return id, integrationDeviceId and status.
         */
        val queryText: String
            get() = "query GetFentaNiaChargePointDevices(\$accountNumber: String!, \$propertyId: ID) { devices(accountNumber: \$accountNumber, propertyId: \$propertyId) { __typename id integrationDeviceId status { current } ... on FentaNiaChargePoint { make chargePointVariant { model } } } }"
    }
    /**
     * model stays nullable, as does the whole variant on OnFentaNiaChargePoint.
     */
    data class ChargePointVariant(
        val model: String?
    )
    // response adapter
    override fun adapter(): Adapter<Data> = DeviceListAdapter2.obj()
    // operation id
    override fun id(): String = "1a95ec1564293b43ed221596165881f2a509d8ed08dd0ff0df4e47745e498592"
    // operation document
    override fun document(): String = queryText
    // writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Both variables are passed on as written, with the scalar adapters and default-value flag
        // forwarded unchanged.
        FentaNiaAccountWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }
    // root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", AccountFieldDefinitions.queryOperation).selections(ChargePointDetailsQuery.devicesFields).build()
    // operation name
    override fun name(): String = "GetFentaNiaChargePointDevices"
    data class Data(
        val devices: List<Device>?
    ) : Query.Data
    /**
     * status itself is declared non-null, while the current value inside it may be null;
     * onFentaNiaChargePoint is null for any device whose __typename is not a charge point.
     */
    data class Device(
        val __typename: String,
        val id: String,
        val integrationDeviceId: String?,
        val status: Status,
        val onFentaNiaChargePoint: OnFentaNiaChargePoint?
    )
    data class OnFentaNiaChargePoint(
        val make: String?,
        val chargePointVariant: ChargePointVariant?
    )
    /**
     * current is null when the reply carries no lifecycle value for the device.
     */
    data class Status(
        val current: FentaNiaDeviceLifecycleStatus?
    )
}
