// STAND-IN for the date/time picker library TimeAty was written against (not served by any
// registry reachable here): a plain picker over Android's DatePickerDialog and TimePickerDialog.
package picker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * Picks the fields setType turns on (year, month, day, hours, minutes, seconds): the date dialog
 * first when any date field is on, then the time dialog when hours or minutes are on, and hands
 * the chosen Date to the listener. Fields left off keep the current value (seconds are zero).
 */
class DatePickerBuilder(private val context: Context, private val listener: (Date, View?) -> Unit) {
    private var type = booleanArrayOf(true, true, true, false, false, false)

    fun setType(type: BooleanArray): DatePickerBuilder {
        this.type = type
        return this
    }

    fun build(): DatePickerBuilder = this

    fun show() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val pickTime = {
            if (type[3] || type[4]) {
                TimePickerDialog(context, { view, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    listener(calendar.time, view)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
            } else {
                listener(calendar.time, null)
            }
        }
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog(context, { _, year, month, day ->
                calendar.set(year, month, day)
                pickTime()
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        } else {
            pickTime()
        }
    }
}
