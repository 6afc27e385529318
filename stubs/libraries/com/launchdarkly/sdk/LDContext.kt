// Stand-in for the feature-flag service's SDK (not served by Maven Central): the evaluation context,
// with only the members the app calls. See README, "stubs/".
package com.launchdarkly.sdk

class LDContext private constructor(
    val key: String,
    val isAnonymous: Boolean,
    private val attributes: Map<String, Any>,
) {
    fun getValue(name: String): Any? = attributes[name]

    class ContextBuilder internal constructor(
        private var key: String,
        private var anonymous: Boolean,
        private val attributes: MutableMap<String, Any>,
    ) {
        fun key(key: String) = apply { this.key = key }
        fun anonymous(anonymous: Boolean) = apply { this.anonymous = anonymous }
        fun set(name: String, value: Boolean) = apply { attributes[name] = value }
        fun set(name: String, value: String) = apply { attributes[name] = value }
        fun build() = LDContext(key, anonymous, attributes.toMap())
    }

    companion object {
        @JvmStatic
        fun builder(key: String) = ContextBuilder(key, false, mutableMapOf())

        @JvmStatic
        fun builderFromContext(context: LDContext) =
            ContextBuilder(context.key, context.isAnonymous, context.attributes.toMutableMap())
    }
}
