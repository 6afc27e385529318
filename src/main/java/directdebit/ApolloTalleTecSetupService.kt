package directdebit

import L4.b_2
import S4.e
import S4.j_2
import apollo.errors.await
import app.directdebit.model.TalleTecAccountDetails
import app.energy.meters.UpdatePaymentDetailsMutation
import billing.BillingAddress
import ledger.model.Ledger

internal class ApolloTalleTecSetupService(
    private val client: b_2,
) : DirectDebitSetupService {

    /**
     * Sends bank details and billing address for one ledger with NetworkOnly;
     * buildTalleTecRequest decides which fields are always sent. The response is not read.
     */
    override suspend fun setupDirectDebit(
        accountNumber: String,
        details: TalleTecAccountDetails,
        ledger: Ledger,
        billingAddress: BillingAddress,
    ) {
        client.c0(
            UpdatePaymentDetailsMutation(
                request = buildTalleTecRequest(accountNumber, details, ledger, billingAddress),
            ),
        )
            .e(j_2.NetworkOnly)
            .await()
    }
}
