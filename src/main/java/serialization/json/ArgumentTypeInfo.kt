package serialization.json

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass

/**
 * The type info of this type's first type argument, e.g. User for List<User>. The type must carry
 * a type argument that is no star projection.
 */
internal fun TypeInfo.argumentTypeInfo(): TypeInfo {
    val argumentType = requireNotNull(kotlinType?.arguments?.firstOrNull()?.type) {
        "$this has no type argument"
    }
    return TypeInfo(argumentType.classifier as KClass<*>, argumentType)
}
