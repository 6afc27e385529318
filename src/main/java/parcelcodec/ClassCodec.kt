package parcelcodec

import android.os.Parcelable
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import navtype.Codec

/**
 * Route text of Parcelables of the given class, as the default parcelable nav type serializer writes it.
 */
class ClassCodec(jClass: Class<out Parcelable>) : Codec<Parcelable> {

    private val serializer = DefaultParcelableNavTypeSerializer(jClass)

    override fun toRouteString(value: Parcelable): String = serializer.toRouteString(value)

    override fun fromRouteString(routeStr: String): Parcelable = serializer.fromRouteString(routeStr)
}
