/*
 * Maps roles to numeric and string codes; unmatched input of either kind yields Unknown.
 */
package si.garratia.praectice.network.data

enum class UserRole(val num: Int, val str: String) {
	None(0, "None"),
	Farmer(1, "Farmer"),
	Advisor(2, "Advisor"),
	Unknown(-1, "Unknown");

	companion object {
		fun fromNum(num: Int): UserRole {
			// Builds a fresh lookup map on every call.
			return entries.associateBy { it.num }[num]
				?: Unknown
		}

		fun fromString(value: String): UserRole {
			return UserRole.entries.associateBy { it.str }[value]
				?: Unknown
		}
	}
}
