/*
 * Holds the Query root object type and a set of argument definitions, all built once when the
 * companion object is first accessed. Each argument definition carries only its argument name.
 * Names such as accountNumber, propertyId and deviceId repeat across several entries. Each repeat
 * comes from its own builder call, so which one a selection uses depends only on the property it
 * refers to, not on the name. Nothing here checks argument values.
 */
package app.energy2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class AccountFieldDefinitions {
  companion object {
    /**
     * Built once during companion setup. The type getter below returns this same instance on every
     * call rather than building a new one.
     */
    val queryOperation: ObjectType = ObjectType.Builder("Query").build()
    /** The Query root type, under the name the operations use. */
    val type: ObjectType get() = queryOperation

    /** Arguments of the device and telemetry fields, each built on its own like the ones below. */
    val accountNumber5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()
    /**
     * This entry has the same argument name as accountNumber5. Only the property name tells the
     * two apart.
     */
    val accountNumber6: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()
    val propertyId3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("propertyId").build()
    val deviceId2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("deviceId").build()
    
    val accountNumberField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()
    
    val wizardIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("wizardId").build()
    
    val includeCancelledField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("includeCancelled").build()
    
    val includeCompletedField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("includeCompleted").build()
    
    /**
     * The part after the underscore names the operation arguments this entry is grouped with. The
     * entries below follow the same pattern for propertyId and deviceId.
     */
    val accountNumberField_AccountTokenUsageLedgersArgs : CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()
    
    val propertyIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("propertyId").build()
    
    val deviceIdField: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("deviceId").build()
    
    val accountNumberField_BatteryTelemetryOperationArgs : CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()
    
    val deviceIdField_BatteryTelemetryOperationArgs  : CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("deviceId").build()
    
    val accountNumberField_BillingEntriesOperationArgs  :
        CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()
    
    val propertyIdField_BillingEntriesOperationArgs  : CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("propertyId").build()
    
    val accountNumberField_InternalActionAccountTokenUsageLedgersArgs :
        CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("accountNumber").build()
    
    val accountNumberField_BillingDocumentOperationArgs  :
        CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("accountNumber").build()
    
    val propertyIdField_PropertyRegisteredSupplyPointsOperationArgs  :
        CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("propertyId").build()
  }
}
