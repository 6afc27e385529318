// Stand-in for the Sentry Kotlin Multiplatform Scope (io.sentry:sentry-kotlin-multiplatform, not served
// with JVM/Android classes by Maven Central): wraps the Java SDK's io.sentry.IScope that
// Sentry.configureScope hands over. Only the members the app calls. See README, "stubs/".
package io.sentry.kotlin.multiplatform

import io.sentry.IScope

class Scope internal constructor(private val scope: IScope) {
    fun setContext(key: String, value: Map<String, Any>) {
        scope.setContexts(key, value)
    }

    fun setTag(key: String, value: String) {
        scope.setTag(key, value)
    }

    fun removeTag(key: String) {
        scope.removeTag(key)
    }
}
