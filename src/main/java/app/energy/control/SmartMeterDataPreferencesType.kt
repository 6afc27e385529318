package app.energy.control

import com.apollographql.apollo.api.ObjectType


class SmartMeterDataPreferencesType {
	public companion object {
		/**
		 * Built once, on first access to the companion, then reused.
		 */
		public val definition: ObjectType = ObjectType.Builder("SmartMeterDataPreferencesType")
		.build()
	}
}
