/*
 * Chains animations for a view: slideIn plays a view animation loaded from AnimationResources,
 * then an ObjectAnimator moves translationX so the view's center lines up with the parent's, then
 * a second animator holds the view for 1.5 seconds before the caller's callback runs. Each step is
 * started from the previous step's end listener, so the order is fixed. fadeOut stands apart: it
 * plays its own resource animation and ends with the view invisible.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import theme.AnimationResources

class ViewAnimator(
    private val context: Context,
) {

    /**
     * Platform short animation time in milliseconds, read once in the constructor and used only as
     * the centring slide's duration.
     */
    private val shortAnimDuration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    /**
     * The callback is passed down the chain and fires only after the centring and the hold have
     * ended, not when this first animation ends.
     */
    fun slideIn(
        view: View,
        parentWidth: Int,
        onAnimationEnd: () -> Unit,
    ) {
        val slideIn = AnimationUtils.loadAnimation(context, AnimationResources.SLIDE_IN)
        slideIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.VISIBLE
                slideToCenter(view, parentWidth, onAnimationEnd)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(slideIn)
    }

    /**
     * The view stays visible while fading and turns INVISIBLE at the end, so it keeps its layout
     * space; no completion callback is offered.
     */
    fun fadeOut(view: View) {
        val fadeOut = AnimationUtils.loadAnimation(context, AnimationResources.FADE_OUT)
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(fadeOut)
    }

    private fun slideToCenter(view: View, parentWidth: Int, onAnimationEnd: () -> Unit) {
        val viewWidth = view.right - view.left
        // Offset that moves the view's horizontal center onto the parent's center
        val xTranslation = -(view.left + (viewWidth / 2F) - (parentWidth / 2F))
        // Animates from 0, not from the current translationX. Example: left 100, width 200, parent
        // 1000 gives -(100 + 100 - 500) = 300, so the view moves 300 px right.
        val slideToCenterAnimator = ObjectAnimator.ofFloat(view, "translationX", 0.0f, xTranslation).apply {
            duration = shortAnimDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator?) {
                }

                override fun onAnimationEnd(p0: Animator?) {
                    startRotation(view, onAnimationEnd)
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }

                override fun onAnimationStart(p0: Animator?) {
                }
            })
        }
        slideToCenterAnimator.start()
    }

    // Rotates from 0 to 0, so it only holds the view still before the callback runs
    private fun startRotation(view: View, onAnimationEnd: () -> Unit) {
        val rotationDuration = 1500L // SUPPRESS(MagicNumber)
        ObjectAnimator.ofFloat(view, "rotation", 0f, 0f).apply {
            duration = rotationDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator?) {
                }

                override fun onAnimationEnd(p0: Animator?) {
                    onAnimationEnd.invoke()
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }

                override fun onAnimationStart(p0: Animator?) {
                }
            })
        }.start()
    }

    companion object
}
