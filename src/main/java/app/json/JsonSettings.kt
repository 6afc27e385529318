package app.json

import um.b
import um.c_2

class JsonSettings {
    companion object {
        /**
         * Each call builds a separate instance with the same single option enabled.
         */
        fun createJson(): c_2 {
            return b {
                i(true)
            }
        }
    }
}
