package si.garratia.praectice.ui.components.calendar.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Layout of the start and end date input fields of the calendar.
 * Detects the date separator from the locale's short date pattern.
 */
internal object CalendarLayout {
	/** Standard spacing between layout items */
	val ItemSpacing: Dp = 8.dp

	/**
	 * Start and end date fields with automatic separator detection (/, -, or .)
	 */
	@Composable
	fun DateFieldContent(
		calendarState: CalendarState,
		dateFormatter: DatePattern,
		dateValidator: (Long) -> Boolean,
	) {
		val locale = currentLocale()

		// Parse pattern to detect separator (/, -, or .)
		val dateSeparatorInfo =
			remember(locale) {
				val rawPattern = (DateFormat.getDateInstance(DateFormat.SHORT, locale) as SimpleDateFormat).toPattern()
				// Keeps only day, month and year letters and the separators /, - and ., so spaces
				// and literal text in the locale pattern drop out.
				val cleanedPattern = rawPattern.replace(Regex("[^dMy/\\-.]"), "")
				// Normalizes field widths, e.g. "M/d/yy" becomes "MM/dd/yyyy". A trailing dot is
				// dropped, and "My" with nothing between gets a slash.
				val finalPattern =
					cleanedPattern
						.replace(Regex("d{1,2}"), "dd")
						.replace(Regex("M{1,2}"), "MM")
						.replace(Regex("y{1,4}"), "yyyy")
						.replace("My", "M/y")
						.removeSuffix(".")
				// Uses the first separator left in the pattern. Throws if the cleaned pattern
				// holds none.
				val separator = Regex("[/\\-.]").find(finalPattern)!!.value[0]

				DateSeparatorInfo(finalPattern, separator)
			}

		// Create slot content
		val slotContent = remember(dateSeparatorInfo, dateFormatter) {
			CalendarSlotContent(calendarState, dateSeparatorInfo, dateFormatter, dateValidator)
		}

		Row(
			modifier = Modifier.padding(DateFieldPadding),
			horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
		) {
			// Locale.ROOT keeps the uppercased hint free of locale-specific case rules.
			val patternText = dateSeparatorInfo.pattern.uppercase(Locale.ROOT)

			// The same pattern hint serves as label and placeholder. Field 1 edits the start day
			// and field 2 the end day.
			DateField(
				Modifier.weight(0.5f),
				{ Text(patternText) },
				{ Text(patternText) },
				calendarState,
				calendarState.startDay,
				{ calendarState.startDay = it },
				1,
				slotContent,
				dateSeparatorInfo,
				locale,
			)
			DateField(
				Modifier.weight(0.5f),
				{ Text(patternText) },
				{ Text(patternText) },
				calendarState,
				calendarState.endDay,
				{ calendarState.endDay = it },
				2,
				slotContent,
				dateSeparatorInfo,
				locale,
			)
		}
	}
}
