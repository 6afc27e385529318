package garrevia.domain

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Only these two subtypes decode as CyvoNexType; any other type name fails decoding.
 */
fun SerializersModuleBuilder.registerScreenSerializers() {
    polymorphic(CyvoNexType::class) {
        subclass(CyvoNexType.ComponentListType::class)
        subclass(CyvoNexType.WebViewType::class)
    }
}
