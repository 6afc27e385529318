/*
 * Holds one shared LedgerNumber nav type, built on LedgerNumberRouteConverter, for destinations to
 * use.
 */
package savedstate.codecs

import app.navigation11.LedgerNumberRouteConverter

object EntitySerializerHolder {
    val serializer = EntitySavedStateSerializer(LedgerNumberRouteConverter())
}
