// Stand-in for the Sentry Kotlin Multiplatform User (io.sentry:sentry-kotlin-multiplatform, not served
// with JVM/Android classes by Maven Central): becomes the Java SDK's io.sentry.protocol.User when set.
// Only the members the app uses. See README, "stubs/".
package io.sentry.kotlin.multiplatform.protocol

data class User(val id: String? = null) {
    internal fun toJvmUser(): io.sentry.protocol.User = io.sentry.protocol.User().also { user ->
        user.id = id
    }
}
