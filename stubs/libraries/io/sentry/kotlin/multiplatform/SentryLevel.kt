// Stand-in for the Sentry Kotlin Multiplatform SentryLevel (io.sentry:sentry-kotlin-multiplatform, not
// served with JVM/Android classes by Maven Central): each level names the Java SDK's io.sentry.SentryLevel
// it stands for. Only the levels the app uses. See README, "stubs/".
package io.sentry.kotlin.multiplatform

enum class SentryLevel(internal val jvmLevel: io.sentry.SentryLevel) {
    INFO(io.sentry.SentryLevel.INFO),
}
