package garrevia.domain

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Only subclasses listed here can be encoded or decoded where a CyvoNexComponentDto is
 * expected polymorphically. A new component DTO left out of this list fails at runtime, not at
 * compile time.
 */
fun SerializersModuleBuilder.registerScreenSerializers(): Unit =
    polymorphic(CyvoNexComponentDto::class) {
        subclass<CyvoNexComponentDto.TextComponent>()
        subclass<CyvoNexComponentDto.MarkdownTextComponent>()
        subclass<CyvoNexComponentDto.MediaComponent.ImageMedia>()
        subclass<CyvoNexComponentDto.MediaComponent.BasicImageMedia>()
        subclass<CyvoNexComponentDto.MediaComponent.AnimationMedia>()
        subclass<CyvoNexComponentDto.PillButtonComponent>()
        subclass<CyvoNexComponentDto.RectangularButtonComponent>()
        subclass<CyvoNexComponentDto.CodeComponent>()
        subclass<CyvoNexComponentDto.CardComponent>()
        subclass<CyvoNexComponentDto.ListComponent>()
    }
