/*
 * Shares one ChargingProblemArrayNavType built on TormeVikSession.ChargingProblem.serializer().
 */
package app.navigation.types

import app.route2.TypedRouteCodec
import app.tormevik.model.TormeVikSession

object ChargingProblemArrayNavTypeHolder {
    val navType: ChargingProblemArrayNavType = ChargingProblemArrayNavType(TypedRouteCodec(TormeVikSession.ChargingProblem.serializer()))
}
