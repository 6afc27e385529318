/*
 * Deserialization failure whose message quotes the screen ID and keeps the cause.
 */
package app.screen

class ScreenDeserializationException(
    screenId: String,
    cause: Throwable?,
) : DeserializationException(
    message = "Failed to deserialize screen with ID \"$screenId\"",
    cause = cause,
)
