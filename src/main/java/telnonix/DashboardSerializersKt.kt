/*
 * Registers the polymorphic subtypes kotlinx.serialization needs to decode dashboard content:
 * call-to-action variants, card image kinds, card components and top-level section types. Each
 * function extends SerializersModuleBuilder, so callers apply it inside a module builder. A class
 * left out of these lists cannot be serialized under its base type. Card components and sections
 * fall back to an Unknown serializer for unregistered discriminators, while CTAs and card images
 * have no fallback.
 */
package telnonix

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

fun SerializersModuleBuilder.registerDashboardModule() {
    // The four CTA subclasses are the only accepted ones; with no default deserializer, a payload
    // naming any other CTA type throws during decoding.
    polymorphic(DynamicCta::class) {
        subclass(DynamicCta.PrimaryButtonCta::class, DynamicCta.PrimaryButtonCta.serializer())
        subclass(DynamicCta.SecondaryButtonCta::class, DynamicCta.SecondaryButtonCta.serializer())
        subclass(DynamicCta.LinkCta::class, DynamicCta.LinkCta.serializer())
        subclass(DynamicCta.CtaOnly::class, DynamicCta.CtaOnly.serializer())
    }
}

fun SerializersModuleBuilder.registerItemModule() {
    // Animation and still-image components both decode under CardImage; this block also has no
    // fallback, so an unknown image type fails decoding.
    polymorphic(CardImage::class) {
        subclass(DynamicCardAnimationComponent::class, DynamicCardAnimationComponent.serializer())
        subclass(DynamicCardImageComponent::class, DynamicCardImageComponent.serializer())
    }
}

fun SerializersModuleBuilder.registerWidgetModule() {
    polymorphic(DynamicCardComponent::class) {
        subclass(
            DynamicCardComponent.DynamicAlertCardComponent::class,
            DynamicCardComponent.DynamicAlertCardComponent.serializer(),
        )
        subclass(
            DynamicCardComponent.DynamicWhisperCardComponent::class,
            DynamicCardComponent.DynamicWhisperCardComponent.serializer(),
        )
        subclass(
            DynamicCardComponent.DynamicOutlinedCampaignCardComponent::class,
            DynamicCardComponent.DynamicOutlinedCampaignCardComponent.serializer(),
        )
        subclass(
            DynamicCardComponent.DynamicFilledCampaignCardComponent::class,
            DynamicCardComponent.DynamicFilledCampaignCardComponent.serializer(),
        )
        subclass(
            DynamicCardComponent.DynamicBackgroundCampaignCardComponent::class,
            DynamicCardComponent.DynamicBackgroundCampaignCardComponent.serializer(),
        )
        subclass(
            DynamicCardComponent.DynamicLargeNewsCardComponent::class,
            DynamicCardComponent.DynamicLargeNewsCardComponent.serializer(),
        )
        subclass(
            DynamicCardComponent.DynamicCompactNewsCardComponent::class,
            DynamicCardComponent.DynamicCompactNewsCardComponent.serializer(),
        )
        subclass(
            DynamicCardComponent.DynamicBackgroundImageNewsCardComponent::class,
            DynamicCardComponent.DynamicBackgroundImageNewsCardComponent.serializer(),
        )
        // The lambda ignores the discriminator it receives, so every unregistered card type
        // decodes as Unknown instead of throwing. Adding a card type means registering it above,
        // or it silently becomes Unknown.
        defaultDeserializer {
            DynamicCardComponent.Unknown.serializer()
        }
    }
}

fun SerializersModuleBuilder.registerSectionModule() {
    // TelnoNix.items holds this type, so these rules govern each top-level entry.
    polymorphic(DynamicSectionTypeComponent::class) {
        subclass(
            DynamicSectionTypeComponent.DynamicSectionComponent::class,
            DynamicSectionTypeComponent.DynamicSectionComponent.serializer(),
        )
        // Any section type other than DynamicSectionComponent decodes as UnknownComponent rather
        // than failing the whole items list.
        defaultDeserializer {
            DynamicSectionTypeComponent.UnknownComponent.serializer()
        }
    }
}
