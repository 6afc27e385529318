package app.draw

import K0.D1_2
import K0.e
import K0.j
import K0.q0_2

import P1.j_2

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import d1.l_2

import e1.a1_2

class ShaderTextStyle(
    val brush: a1_2,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    /**
     * The shader below reads size from this state rather than from a plain field.
     */
    private val sizeState: q0_2<l_2> = j(l_2.c(l_2.b.a()))

    var size: Long
        get() = sizeState.value.o()
        set(value) {
            sizeState.value = l_2.c(value)
        }

    // No shader is created for the sentinel size value or an empty size.
    private val shader: D1_2<Shader?> = e {
        if ((size != 9205357640488583168L) && (!l_2.l(size))) brush.b(size) else null
    }

    /**
     * Alpha is applied first, then the shader for the current size.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        j_2.a(textPaint, alpha)
        // A null shader clears any shader already on the paint.
        textPaint.shader = shader.value
    }
}
