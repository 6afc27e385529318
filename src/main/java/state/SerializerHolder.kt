/*
 * Keeps one shared BundleSerializer built on a HomeRouteConverter codec.
 */
package state

import home.HomeRouteConverter

object SerializerHolder {
    val serializer = BundleSerializer(HomeRouteConverter())
}
