package app.navigation.serializers

import app.serialization.RouteSerializer
import topup.TopupMeter

/**
 * Builds one SerializedTokenNavType around the TopupMeter serializer, shared by getInstance and
 * instance.
 */
object SerializedTokenNavTypeHolder {

    private val navType = SerializedTokenNavType(
        RouteSerializer(TopupMeter.serializer())
    )

    @JvmStatic
    fun getInstance(): SerializedTokenNavType = navType

    val instance: SerializedTokenNavType
        /**
         * Renamed so the Java getter does not clash with getInstance().
         */
        @JvmName("instance") get() = navType
}
