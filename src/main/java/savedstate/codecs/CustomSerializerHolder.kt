/*
 * Holds one shared Account nav type, built on AccountRouteConverter, for destinations to use.
 */
package savedstate.codecs

import app.navigation11.AccountRouteConverter

object CustomSerializerHolder {
    val serializer = CustomSavedStateSerializer(AccountRouteConverter())
}
