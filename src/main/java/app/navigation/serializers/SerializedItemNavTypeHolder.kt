/*
 * Holds one shared SerializedItemNavType, created once over the TalleTecBankDetailsConfirmation
 * serializer.
 */
package app.navigation.serializers

import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.serialization.RouteSerializer

object SerializedItemNavTypeHolder {
    val instance = SerializedItemNavType(
        RouteSerializer(TalleTecBankDetailsConfirmation.serializer()),
    )
}
