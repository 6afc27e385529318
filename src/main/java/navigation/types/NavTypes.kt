/*
 * One shared HelpfulLink array type, built on HelpfulLink's companion serializer.
 */
package navigation.types

import explainer.HelpfulLink
import route2.RouteSerializer

internal val navType = HelpfulLinkArrayNavType(
    RouteSerializer(HelpfulLink.Companion.serializer()),
)
