package app.energy2

/**
 * Several constants share the names "accountNumber", "propertyId" or "deviceId". Each is built on
 * its own, so renaming one string leaves the others with the same name unchanged.
 */
class AccountFieldDefinitions {
  companion object {
    val queryOperation: M4.U_2 = M4.U_2.a_2("Query").a()
    
    val accountNumberField: M4.q_2 = M4.q_2.a_2("accountNumber").a()
    
    val wizardIdField: M4.q_2 = M4.q_2.a_2("wizardId").a()
    
    val includeCancelledField: M4.q_2 = M4.q_2.a_2("includeCancelled").a()
    
    val includeCompletedField: M4.q_2 = M4.q_2.a_2("includeCompleted").a()
    
    val accountNumberField_AccountTokenUsageLedgersArgs : M4.q_2 =
            M4.q_2.a_2("accountNumber").a()
    
    val propertyIdField: M4.q_2 = M4.q_2.a_2("propertyId").a()
    
    val deviceIdField: M4.q_2 = M4.q_2.a_2("deviceId").a()
    
    val accountNumberField_BatteryTelemetryOperationArgs : M4.q_2 =
            M4.q_2.a_2("accountNumber").a()
    
    val deviceIdField_BatteryTelemetryOperationArgs  : M4.q_2 =
            M4.q_2.a_2("deviceId").a()
    
    val accountNumberField_BillingEntriesOperationArgs  :
        M4.q_2 = M4.q_2.a_2("accountNumber").a()
    
    val propertyIdField_BillingEntriesOperationArgs  : M4.q_2 =
            M4.q_2.a_2("propertyId").a()
    
    val accountNumberField_InternalActionAccountTokenUsageLedgersArgs :
        M4.q_2 =
            M4.q_2.a_2("accountNumber").a()
    
    val accountNumberField_BillingDocumentOperationArgs  :
        M4.q_2 = M4.q_2.a_2("accountNumber").a()
    
    val propertyIdField_PropertyRegisteredSupplyPointsOperationArgs  :
        M4.q_2 = M4.q_2.a_2("propertyId").a()
  }
}
