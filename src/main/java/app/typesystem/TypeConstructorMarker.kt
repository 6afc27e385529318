package app.typesystem

/**
 * Marks a type constructor; TypeSystemContext.typeConstructor returns it and the class queries
 * (isClassType, isFinalClass, getParameters, ...) take it.
 */
interface TypeConstructorMarker
