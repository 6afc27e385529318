package garrevia.domain

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Both size kinds must be registered here for polymorphic CyvoNexItemSize handling in this
 * module.
 */
fun SerializersModuleBuilder.registerItemSizeSerializers(): Unit =
    polymorphic(CyvoNexItemSize::class) {
        subclass(CyvoNexItemSize.Fraction::class)
        subclass(CyvoNexItemSize.Points::class)
    }
