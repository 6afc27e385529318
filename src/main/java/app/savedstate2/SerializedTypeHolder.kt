/*
 * Single shared SetupMode argument type, built on the SetupMode kotlinx serializer.
 */
package app.savedstate2

import onboarding.SetupMode
import routing.RouteSerializer

val setupModeArgType = SerializedStateType(
    serializer = RouteSerializer(SetupMode.Companion.serializer()),
)
