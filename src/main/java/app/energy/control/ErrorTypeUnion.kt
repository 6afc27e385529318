package app.energy.control

import M4.a0_2

class ErrorTypeUnion {

  companion object {
    /**
     * Combines the two serializer error values under the name "ErrorTypeUnion".
     */
    val errorTypeUnion: a0_2 = a0_2(
        "ErrorTypeUnion",
        SerializerErrorType.Companion.type,
        SerializerFieldErrorsType.Companion.type
    )

  }
}
