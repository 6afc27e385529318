/*
 * A text span that paints its characters with a shader built from a brush at the span's current
 * size. On each draw it passes the alpha to j_2.a and then sets the shader.
 */
package app.draw

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size

import P1.j_2

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance


import e1.a1_2

class ShaderTextStyle(
    val brush: a1_2,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private val sizeState: MutableState<Size> = mutableStateOf(Size.c(Size.b.a()))

    /**
     * The size is packed in a Long and stored in observable state, so the derived shader below is
     * built again for each new size.
     */
    var size: Long
        get() = sizeState.value.o()
        set(value) {
            sizeState.value = Size.c(value)
        }

    // No shader is created for the sentinel size value or an empty size.
    private val shader: State<Shader?> = derivedStateOf {
        if ((size != 9205357640488583168L) && (!Size.l(size))) brush.b(size) else null
    }

    override fun updateDrawState(textPaint: TextPaint) {
        j_2.a(textPaint, alpha)
        // A null shader here also clears any shader the paint held before.
        textPaint.shader = shader.value
    }
}
