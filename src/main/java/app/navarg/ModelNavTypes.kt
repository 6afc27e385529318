/*
 * A single shared ModelNavType, backed by a RouteCodec of FentaNiaDeviceId's serializer.
 */
package app.navarg

import app.route.RouteCodec

import app.tormevik.model.FentaNiaDeviceId

object ModelNavTypes {
    val navType = ModelNavType(
        serializer = RouteCodec(
            serializer = FentaNiaDeviceId.serializer()
        )
    )
}
