package app.account.queries

import app.banking.AccountFields
import app.banking.AccountUserType
import app.banking.CommsDeliveryPreference
import app.banking.QuerySchema
import app.banking.StringType

object ContactDetailsQuery {

    private val viewerSelections: List<M4.z_2> = listOf(
        M4.t.a_2("email", M4.v_2.b(StringType.type)).c(),
    )

    private val accountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("commsDeliveryPreference", CommsDeliveryPreference.type).c(),
        M4.t.a_2("billingAddressPostcode", StringType.type).c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    /**
     * Both root fields go in one request. viewer takes no argument and yields only email, while
     * account is chosen by accountNumber.
     */
    private val rootSelections: List<M4.z_2> = listOf(
        M4.t.a_2("viewer", AccountUserType.type).e(viewerSelections).c(),
        M4.t.a_2("account", AccountFields.accountType)
            .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
            .e(accountSelections)
            .c(),
    )

    val selections: List<M4.z_2> get() = rootSelections
}
