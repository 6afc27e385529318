/*
 * Single shared Account argument type, built on the Account kotlinx serializer.
 */
package app.savedstate2

import account.model.Account
import routing.RouteSerializer

val accountArgType = BundleSerializerType(
    serializer = RouteSerializer(Account.Companion.serializer()),
)
