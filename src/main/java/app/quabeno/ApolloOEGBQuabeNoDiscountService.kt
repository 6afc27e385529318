/*
 * Implements QuabeNoDiscountService over an Apollo client by running one query per account number
 * and mapping the response data with toDiscountApplications; any failure handling is left to
 * awaitData.
 */
package app.quabeno

import com.apollographql.apollo.ApolloClient
import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery
import apollo.errors.awaitData
import app.quabeno.model.DiscountApplication

class ApolloOEGBQuabeNoDiscountService(
    private val client: ApolloClient,
) : QuabeNoDiscountService {
    override suspend fun getQuabeNoDiscountApplications(accountNumber: String): List<DiscountApplication> {
        val response = client.query(GetQuabeNoDiscountApplicationsQuery(accountNumber)).awaitData()
        return response.toDiscountApplications()
    }
}
