package account.tariffcodes

import M4.d
import app.energy.control.QueryFields
import app.energy.control.SmartMeterInterestChoice
import app.graphql.adapters2.AccountPropertyAdapter
import app.graphql.adapters2.AccountPropertyInputAdapter
import app.graphql4.AccountPropertySelection

data class GetSmartMeterInstallationInterestForPropertyQuery(
    val accountNumber: String,
    val propertyId: String,
) : M4.Z_2<GetSmartMeterInstallationInterestForPropertyQuery.Data> {
    public companion object {
        public const val OPERATION_ID: String = "fb0288bb954f334be1e5d5d7b05df568cdbf6f1500d6d6cf7e8068a0620d8027"

        val OPERATION_DOCUMENT: String
            get() = "query GetSmartMeterInstallationInterestForProperty(\$accountNumber: String!, \$propertyId: ID!) { account(accountNumber: \$accountNumber) { smets2Interest number __typename } property(id: \$propertyId) { availableSmets2InstallationTimeslots { appointmentDate } id __typename } }"

        public const val OPERATION_NAME: String = "GetSmartMeterInstallationInterestForProperty"
    }

    // Operation id
    override fun b(): String = OPERATION_ID

    // Operation name
    override fun f(): String = Companion.OPERATION_NAME

    // Query document
    override fun c(): String = Companion.OPERATION_DOCUMENT

    // Writes the variables as JSON
    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        AccountPropertyInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Response adapter
    override fun a(): M4.a_2<Data> = AccountPropertyAdapter.d()

    // Root field of the response
    override fun e(): M4.t = M4.t.a_2("data", QueryFields.type)
        .e(AccountPropertySelection.root)
        .c()

    data class Account(
        val smets2Interest: SmartMeterInterestChoice?,
        val number: String?,
        val __typename: String,
    )

    data class AvailableSmets2InstallationTimeslot(
        val appointmentDate: kotlinx.datetime.LocalDate?,
    )

    data class Data(
        val account: Account?,
        val property: Property?,
    ) : M4.Z_2.a_2

    data class Property(
        val availableSmets2InstallationTimeslots: List<AvailableSmets2InstallationTimeslot?>?,
        val id: String?,
        val __typename: String,
    ) {
        fun availableSmets2InstallationTimeslotsFilterNotNull(): List<AvailableSmets2InstallationTimeslot>? =
            availableSmets2InstallationTimeslots?.filterNotNull()
    }
}
