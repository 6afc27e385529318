/*
 * Sends a boost-charge update for one device as a single GraphQL mutation through the given Apollo
 * client, after translating the app's session action into the mutation's own action enum.
 */
package app.fentania.networkservice

import com.apollographql.apollo.ApolloClient
import app.data.BoostRepository
import app.energy2.UpdateBoostChargeAction
import app.energy2.UpdateBoostChargeInput
import app.flex.graphql.FlexUpdateBoostChargeMutation
import app.tormevik.model.SmartSessionAction
import apollo.errors.await

class ApolloBoostService(
    private val client: ApolloClient,
) : BoostRepository {

    override suspend fun applyBoost(
        deviceId: String,
        boost: SmartSessionAction,
    ) {
        await(
            client.mutation(
                FlexUpdateBoostChargeMutation(
                    input = UpdateBoostChargeInput(
                        deviceId = deviceId,
                        action = boost.toBoostMode(),
                    )
                )
            )
        )
    }


   /**
    * The when has no else branch, so BOOST and CANCEL cover every SmartSessionAction; a new
    * constant will not compile until it gets a branch here.
    */
   fun SmartSessionAction.toBoostMode(): UpdateBoostChargeAction = when (this) {
        SmartSessionAction.BOOST -> UpdateBoostChargeAction.BOOST
        SmartSessionAction.CANCEL -> UpdateBoostChargeAction.CANCEL
    }

}
