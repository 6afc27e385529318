package content.capture

interface FeatureFlags {
    companion object {
        /**
         * Whether content capture is enabled or not.
         */
        var isEnabled: Boolean = true
            /**
             * Starts as true, and only code inside FeatureFlags can change it.
             */
            private set
    }
}
