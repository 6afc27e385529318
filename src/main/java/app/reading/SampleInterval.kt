package app.reading

/**
 * How far apart the live readings asked of a device are.
 */
enum class SampleInterval {
    TenSeconds,
    OneMinute,
}
