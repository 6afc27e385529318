package garrevia.domain

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

/**
 * This adds one contextual serializer for each CyvoNexButtonAction subtype. Registering any
 * of these classes again elsewhere in the same module makes construction throw.
 */
internal fun SerializersModuleBuilder.registerSerializers() {
    polymorphic (CyvoNexButtonAction::class) {
        // The subtypes are registered on the module builder as contextual serializers.
        this@registerSerializers.contextual(CyvoNexButtonAction.DeeplinkAction::class, CyvoNexButtonAction.DeeplinkAction.serializer())
        this@registerSerializers.contextual(CyvoNexButtonAction.LinkAction::class, CyvoNexButtonAction.LinkAction.serializer())
        this@registerSerializers.contextual(CyvoNexButtonAction.CyvoNexEventAction::class, CyvoNexButtonAction.CyvoNexEventAction.serializer())
        this@registerSerializers.contextual(CyvoNexButtonAction.CloseAction::class, CyvoNexButtonAction.CloseAction.serializer())
        this@registerSerializers.contextual(CyvoNexButtonAction.ScreenAction::class, CyvoNexButtonAction.ScreenAction.serializer())
    }
}
