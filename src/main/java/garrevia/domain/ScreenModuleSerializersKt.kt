package garrevia.domain

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Only subclasses listed here can be encoded or decoded where a CyvoNexComponent is
 * expected polymorphically. A new component DTO left out of this list fails at runtime, not at
 * compile time.
 */
fun SerializersModuleBuilder.registerComponentSerializers(): Unit =
    polymorphic(CyvoNexComponent::class) {
        subclass(CyvoNexComponent.TextComponent::class)
        subclass(CyvoNexComponent.MarkdownTextComponent::class)
        subclass(CyvoNexComponent.MediaComponent.ImageMedia::class)
        subclass(CyvoNexComponent.MediaComponent.BasicImageMedia::class)
        subclass(CyvoNexComponent.MediaComponent.AnimationMedia::class)
        subclass(CyvoNexComponent.PillButtonComponent::class)
        subclass(CyvoNexComponent.RectangularButtonComponent::class)
        subclass(CyvoNexComponent.CodeComponent::class)
        subclass(CyvoNexComponent.CardComponent::class)
        subclass(CyvoNexComponent.ListComponent::class)
    }
