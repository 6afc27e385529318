/*
 * Shared instance for Account arguments, built around Account.serializer().
 */
package app.serialization.navtype

import account.model.Account
import serialization.route.RouteSerializer

internal val navType: SerializableNavType = SerializableNavType(RouteSerializer(Account.serializer()))
