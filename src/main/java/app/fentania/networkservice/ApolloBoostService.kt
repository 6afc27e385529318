package app.fentania.networkservice

import app.data.BoostRepository
import app.energy2.UpdateBoostChargeAction
import app.energy2.UpdateBoostChargeInput
import app.flex.graphql.FlexUpdateBoostChargeMutation
import app.tormevik.model.SmartSessionAction
import apollo.errors.await
import L4.b_2

class ApolloBoostService(
    private val client: b_2,
) : BoostRepository {

    override suspend fun applyBoost(
        deviceId: String,
        boost: SmartSessionAction,
    ) {
        // The mutation response is discarded.
        await(
            client.c0(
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
    * The when is exhaustive, so a new SmartSessionAction value fails compilation until it is
    * mapped here.
    */
   fun SmartSessionAction.toBoostMode(): UpdateBoostChargeAction = when (this) {
        SmartSessionAction.BOOST -> UpdateBoostChargeAction.BOOST
        SmartSessionAction.CANCEL -> UpdateBoostChargeAction.CANCEL
    }

}
