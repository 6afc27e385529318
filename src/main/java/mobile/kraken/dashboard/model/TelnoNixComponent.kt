/*
 * Extensions that fill a kotlinx.serialization module builder with the concrete subclasses each
 * polymorphic base may decode to, so a Json using that module picks the subclass from the
 * discriminator value. Each touches one base only, so they can run in any order inside one
 * SerializersModule block. Card and section bases fall back to Unknown; CTA and card-asset bases
 * have no fallback.
 */
package mobile.kraken.dashboard.model

import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic

/**
 * Registers the four call-to-action subclasses; an unlisted discriminator value under
 * DynamicCtaComponent makes decoding throw.
 */
fun SerializersModuleBuilder.registerDynamicAlertCtaComponent() {
    polymorphic(DynamicCtaComponent::class) {
        subclass(
            DynamicCtaComponent.PrimaryButton::class,
            DynamicCtaComponent.PrimaryButton.serializer()
        )

        subclass(
            DynamicCtaComponent.SecondaryButton::class,
            DynamicCtaComponent.SecondaryButton.serializer()
        )

        subclass(
            DynamicCtaComponent.Link::class,
            DynamicCtaComponent.Link.serializer()
        )

        subclass(
            DynamicCtaComponent.CtaOnly::class,
            DynamicCtaComponent.CtaOnly.serializer()
        )
    }
}

/**
 * Image and animation assets; the image one matches on its CardImageType serial name.
 */
fun SerializersModuleBuilder.registerDynamicCardAssetComponent() {
    polymorphic(DynamicCardAssetComponent::class) {
        subclass(
            DynamicCardAnimationComponent::class,
            DynamicCardAnimationComponent.serializer()
        )
        subclass(
            DynamicCardImageComponent::class,
            DynamicCardImageComponent.serializer()
        )
    }
}

fun SerializersModuleBuilder.registerDynamicCardComponent() {
    polymorphic(DynamicCardComponent::class) {
        subclass(
            DynamicCardComponent.DynamicAlertCardComponent::class,
            DynamicCardComponent.DynamicAlertCardComponent.serializer()
        )

        subclass(
            DynamicCardComponent.DynamicWhisperCardComponent::class,
            DynamicCardComponent.DynamicWhisperCardComponent.serializer(),
        )

        subclass(
            DynamicCardComponent.DynamicOutlinedCampaignCardComponent::class,
            DynamicCardComponent.DynamicOutlinedCampaignCardComponent.serializer()
        )

        subclass(
            DynamicCardComponent.DynamicFilledCampaignCardComponent::class,
            DynamicCardComponent.DynamicFilledCampaignCardComponent.serializer()
        )

        subclass(
            DynamicCardComponent.DynamicBackgroundCampaignCardComponent::class,
            DynamicCardComponent.DynamicBackgroundCampaignCardComponent.serializer()
        )

        subclass(
            DynamicCardComponent.DynamicLargeNewsCardComponent::class,
            DynamicCardComponent.DynamicLargeNewsCardComponent.serializer()
        )

        subclass(
            DynamicCardComponent.DynamicCompactNewsCardComponent::class,
            DynamicCardComponent.DynamicCompactNewsCardComponent.serializer()
        )

        subclass(
            DynamicCardComponent.DynamicBackgroundImageNewsCardComponent::class,
            DynamicCardComponent.DynamicBackgroundImageNewsCardComponent.serializer()
        )

        // Any discriminator value not among the eight above decodes as Unknown instead of failing
        // the payload. Unknown is only a decoding fallback, not a registered subclass, so it
        // cannot be encoded through this base.
        defaultDeserializer {
            DynamicCardComponent.Unknown.serializer()
        }
    }
}

fun SerializersModuleBuilder.registerDynamicSectionComponent() {
    polymorphic(DynamicSectionTypeComponent::class) {
        subclass(
            DynamicSectionTypeComponent.DynamicSectionComponent::class,
            DynamicSectionTypeComponent.DynamicSectionComponent.serializer()
        )

        // Same fallback for sections: a TelnoNix items list with one registered section and one
        // unrecognised entry decodes to DynamicSectionComponent followed by Unknown.
        defaultDeserializer {
            DynamicSectionTypeComponent.Unknown.serializer()
        }
    }
}
