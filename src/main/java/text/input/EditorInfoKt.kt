package text.input

import android.text.InputType
import android.view.inputmethod.EditorInfo
import H1.Z_2
import u0.b_2
import z2.a_2
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * Utility to check if a specific bit (flag) is set in an integer.
 */
private fun hasFlag(bits: Int, flag: Int) = bits and flag == flag

/**
 * Updates this [EditorInfo] with the settings from [imeOptions], [text],
 * [selection] and [contentMimeTypes].
 */
fun EditorInfo.update(
  text: CharSequence,
  selection: Long,
  imeOptions: ImeOptions,
  contentMimeTypes: Array<String>? = null,
) {

  val sendImeActionId = when (imeOptions.e()) {
    ImeAction.b.a() -> { // if (singleLine) Done else Default
      if (imeOptions.h()) EditorInfo.IME_ACTION_DONE
      else EditorInfo.IME_ACTION_UNSPECIFIED
    }

    ImeAction.b.e() -> EditorInfo.IME_ACTION_NONE
    ImeAction.b.c() -> EditorInfo.IME_ACTION_GO
    ImeAction.b.d() -> EditorInfo.IME_ACTION_NEXT
    ImeAction.b.f() -> EditorInfo.IME_ACTION_PREVIOUS
    ImeAction.b.g() -> EditorInfo.IME_ACTION_SEARCH
    ImeAction.b.h() -> EditorInfo.IME_ACTION_SEND
    ImeAction.b.b() -> EditorInfo.IME_ACTION_DONE
    else -> throw IllegalStateException("invalid ImeAction")
  }

  // This overwrites every earlier imeOptions bit, so it must come before the flags that are ORed
  // in below.
  this.imeOptions = sendImeActionId

  imeOptions.g()
  EditorInfoOptions.setOptions(this, imeOptions.d())

  // map keyboard type to Android InputTypes
  this.inputType = when (imeOptions.f()) {
    // 0x00000001 is the value of InputType.TYPE_CLASS_TEXT.
    KeyboardType.b.h() -> 0x00000001
    KeyboardType.b.a() -> {
      // The ASCII flag is added on top of the action that was just set, so it does not replace it.
      this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_FORCE_ASCII
      InputType.TYPE_CLASS_TEXT
    }
    KeyboardType.b.d() -> InputType.TYPE_CLASS_NUMBER
    KeyboardType.b.g() -> InputType.TYPE_CLASS_PHONE
    KeyboardType.b.j() -> InputType.TYPE_TEXT_VARIATION_URI or InputType.TYPE_CLASS_TEXT
    KeyboardType.b.c() ->
      InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT

    KeyboardType.b.f() ->
      InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

    KeyboardType.b.e() ->
      InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_CLASS_NUMBER

    KeyboardType.b.b() ->
      InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER

    else -> throw IllegalStateException("Invalid Keyboard Type")
  }

  // Multi-line text editing: newline is enabled.
  if (!imeOptions.h() && hasFlag(this.inputType, InputType.TYPE_CLASS_TEXT)) {
    this.inputType = this.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    // This applies only to the default action, where a single-line field would have used Done.
    // Suppressing the enter action leaves Enter free to insert a newline.
    if (imeOptions.e() == ImeAction.b.a())  {
      // When IME_FLAG_NO_ENTER_ACTION is set, keyboard do not show any enter action.
      this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
    }
  }

  // Update InputType with capitalization and auto-correct flags.
  if (hasFlag(this.inputType, InputType.TYPE_CLASS_TEXT)) {
    // Capitalization and auto-correct are added only when the text-class bit is set. At most one
    // capitalization flag is applied.
    val capitalization = imeOptions.c()
    if (capitalization == KeyboardCapitalization.b.a()) {
      this.inputType = this.inputType or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    } else if (capitalization == KeyboardCapitalization.b.e()) {
      this.inputType = this.inputType or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    } else if (capitalization == KeyboardCapitalization.b.c()) {
      this.inputType = this.inputType or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
    }
    if (imeOptions.b()) {
      this.inputType = this.inputType or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
    }
  }

  // The initial selection is passed in EditorInfo.
  this.initialSelStart = Z_2.n(selection)
  this.initialSelEnd = Z_2.i(selection)

  a_2.e(this, text)

  if (contentMimeTypes != null) {
    a_2.c(this, contentMimeTypes)
  }

  // Fullscreen is always turned off, whatever options were passed in.
  this.imeOptions = this.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN

  // Enabled only when supported and the keyboard is not a password type.
  if (b_2.a() &&
    imeOptions.f() != KeyboardType.b.f() &&
    imeOptions.f() != KeyboardType.b.e()
  ) {
    // This is enabled only when b_2.a() is true and the keyboard type is neither password variant.
    // In every other case it is set to false.
    a_2.f(this, true)
    EditorInfoFeatureSupport.enable(this)
  } else {
    a_2.f(this, false)
  }
}
