/*
 * Builds the ErrorTypeUnion schema union from the serializer error and serializer field-errors
 * object types.
 */
package app.energy.control

import com.apollographql.apollo.api.UnionType


class ErrorTypeUnion {

  companion object {
    val errorTypeUnion: UnionType = UnionType(
        "ErrorTypeUnion",
        SerializerErrorType.Companion.type,
        SerializerFieldErrorsType.Companion.type
    )

  }
}
