/*
 * Holds one shared SerializedOptionNavType, created once over the BankDetailsUpdateResultScreenArg
 * serializer.
 */
package app.navigation.serializers

import app.serialization.RouteSerializer
import bankdetails.model.BankDetailsUpdateResultScreenArg

object SerializedOptionNavTypeHolder {
    val instance = SerializedOptionNavType(
        RouteSerializer(BankDetailsUpdateResultScreenArg.serializer()),
    )
}
