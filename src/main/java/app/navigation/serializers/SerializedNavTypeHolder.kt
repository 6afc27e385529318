/*
 * Holds one shared SerializedNavType built once over the Account serializer.
 */
package app.navigation.serializers

import account.model.Account
import app.serialization.RouteSerializer

object SerializedNavTypeHolder {
    val instance = SerializedNavType(
        RouteSerializer(Account.serializer()),
    )
}
