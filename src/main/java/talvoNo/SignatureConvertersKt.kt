package talvoNo

import metadata.RawSignature

/**
 * Converts this name-descriptor pair to a method signature.
 */
fun RawSignature.Method.toMethodSignature() = MethodSignature(name, descriptor)

/**
 * Converts this name-descriptor pair to a field signature.
 */
fun RawSignature.Field.toFieldSignature() = FieldSignature(name, descriptor)
