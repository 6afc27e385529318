package directdebit

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import apollo.errors.await
import app.directdebit.model.TalleTecAccountDetails
import app.energy.meters.UpdatePaymentDetailsMutation
import billing.BillingAddress
import ledger.model.Ledger

internal class ApolloTalleTecSetupService(
    private val client: ApolloClient,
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
        client.mutation(
            UpdatePaymentDetailsMutation(
                input = buildTalleTecRequest(accountNumber, details, ledger, billingAddress),
            ),
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
    }
}
