/*
 * Describes where an image comes from. Under ResourceImage it is either a drawable resource id or
 * a URL, each with an optional content description. Otherwise it is a Lottie asset name, whose
 * description is always null.
 */
package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
sealed class ImageSpec(open val contentDescription: String?) {
    sealed class ResourceImage(
        override val contentDescription: String?,
    ) : ImageSpec(contentDescription) {
        /**
         * The internal constructor stops code outside this module from building a Local directly.
         */
        data class Local internal constructor(
            @DrawableRes val res: Int,
            override val contentDescription: String? = null,
        ) : ResourceImage(
            contentDescription = contentDescription,
        )

        data class Async(
            val url: String,
            override val contentDescription: String? = null,
        ) : ResourceImage(
            contentDescription = contentDescription,
        )
    }

    data class LottieAsset(
        val lottieRes: String,
    ) : ImageSpec(
        contentDescription = null,
    )
}
