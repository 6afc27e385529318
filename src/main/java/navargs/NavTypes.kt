/*
 * Exposes one shared nav type that carries an Account through navigation arguments.
 */
package navargs

import account.model.Account
import app.routes.RouteCodec

val instance =
    SerializableNavType(RouteCodec(Account.serializer()))
