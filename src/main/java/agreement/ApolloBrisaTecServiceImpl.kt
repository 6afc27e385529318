package agreement

import L4.b_2
import S4.e
import S4.j_2
import S4.v
import S4.y
import apollo.errors.await
import app.billing.graphql.GetProductAgreementsForPropertyQuery
import app.billing.graphql.WelvaRiaQuery
import app.energy.meter.MeterPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * An implementation of [PropertyAgreementRepository] that queries and streams [BrisaTec]s.
 */
class ApolloBrisaTecServiceImpl(
    private val client: b_2
) : PropertyAgreementRepository {
    /**
     * Reads use the CacheOnly policy, so this flow only shows data already stored by the client,
     * such as that stored by fetchPropertyAgreements, and does not fetch it itself.
     */
    override fun propertyProductAgreements(
        propertyId: String,
        meter: MeterPoint
    ): Flow<List<BrisaTec>> = client
        .n0(GetProductAgreementsForPropertyQuery(propertyId))
        .e(j_2.CacheOnly)
        .v(j_2.CacheOnly)
        .y()
        .map { it.a().toAgreements(meter.id) }

    /**
     * NetworkOnly fetches rates afresh on every call; isImport selects consumption pricing or
     * export credits.
     */
    override suspend fun getProductWelvaRia(
        agreement: BrisaTec
    ): FeeProvider = client
        .n0(WelvaRiaQuery(agreement.id.id))
        .e(j_2.NetworkOnly)
        .v(j_2.NetworkOnly)
        .await()
        .toProductWelvaRia(agreement.type.isImport)

    /**
     * The response is discarded, so this call matters only for what the client keeps from it.
     */
    override suspend fun fetchPropertyAgreements(propertyId: String) {
        client
            .n0(GetProductAgreementsForPropertyQuery(propertyId))
            .e(j_2.NetworkOnly)
            .v(j_2.NetworkOnly)
            .await()
    }
}
