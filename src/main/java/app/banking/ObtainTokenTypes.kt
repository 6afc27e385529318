package app.banking

import com.apollographql.apollo.api.ObjectType

/** The payload type of the obtainLongLivedRefreshToken mutation. */
object ObtainLongLivedRefreshTokenType {
    val type: ObjectType get() = ObtainLongLivedRefreshTokenOperation.operation
}

/** The payload type of the obtainKrakenToken mutation. */
object ObtainJwtType {
    val type: ObjectType get() = ObtainKrakenJwtOperation.operation
}
