/*
 * Describes an illustration as either a Lottie animation or a static image. Each kind carries a
 * resource id and optional height bounds, which the Illustration composable reads.
 */
package app.ixralor

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

/**
 * The base constructor's height parameters are not stored; each subclass overrides the abstract
 * properties instead.
 */
sealed class Illustration(
    minHeight: Dp?,
    maxHeight: Dp?,
    private val contentDescription: String?,
) {

    abstract val minHeight: Dp?
    abstract val maxHeight: Dp?

    data class AnimatedIllustration(
        val res: Int,
        val loop: Boolean = true,
        override val minHeight: Dp? = null,
        override val maxHeight: Dp? = null,
        private val contentDescription: String? = null,
        /** The pause before a looping animation starts again. */
        val loopRestartDelay: Dp? = null,
        /** The pause held on the animation's last frame. */
        val progressEndDelay: Dp? = null,
    ) : Illustration(minHeight, maxHeight, contentDescription)

    /**
     * Its public contentDescription and alignment are passed straight to the Image when rendered.
     */
    data class StaticIllustration(
        val res: Int,
        override val minHeight: Dp? = null,
        override val maxHeight: Dp? = null,
        val contentDescription: String? = null,
        val alignment: Alignment = Alignment.Center,
    ) : Illustration(minHeight, maxHeight, contentDescription)
}
