package app.schema2

import M4.ObjectType

class ProductType {
    companion object {
        /**
         * Created once in the companion and reused for every Product reference.
         */
        val productType: ObjectType = ObjectType.Builder("Product").a()
    }
}
