/*
 * Covers LogFileUtils' expiry of hourly log files and its appending writes, DateFormatter's
 * patterns, and FileUtils.writeFile, each in a temporary folder.
 */
package app.log

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LogFileUtilsTest {
    @get:Rule
    val temp = TemporaryFolder()

    private val dates = DateFormatter.getInstance()

    @Test
    fun deletesHourlyLogsOlderThanTheGivenDaysAndKeepsTheRest() {
        val dir = temp.newFolder("logs")
        // Log names follow the hour pattern; 86,400,000 ms is one day, so this file is 9 days old
        // against a 7-day limit, and the next is 2 days old.
        val old = File(dir, dates.format2(Date(System.currentTimeMillis() - 9 * 86_400_000L), "yyyy-MM-dd-HH") + ".log")
        val recent = File(dir, dates.format2(Date(System.currentTimeMillis() - 2 * 86_400_000L), "yyyy-MM-dd-HH") + ".log")
        val other = File(dir, "notes.txt")
        listOf(old, recent, other).forEach { it.writeText("x") }
        LogFileUtils.deleteExpired(dir.path, 7)
        assertFalse(old.exists())
        assertTrue(recent.exists())
        // A name outside the log pattern is left alone.
        assertTrue(other.exists())
    }

    @Test
    fun writeLogAppendsToTheCurrentHoursFile() {
        val dir = temp.newFolder("devicesLog")
        LogFileUtils.writeLog("first", dir.path)
        LogFileUtils.writeLog("second", dir.path)
        val file = File(dir, dates.format2(Date(), "yyyy-MM-dd-HH") + ".log")
        val text = file.readText()
        // indexOf returns -1 for missing text, which makes the range empty, so this needs both
        // texts present and "first" earlier.
        assertTrue(text.indexOf("first") in 0 until text.indexOf("second"))
    }

    @Test
    fun dateFormatterFormatsAndParsesItsPatterns() {
        // A leap day, so the parse must accept it.
        val date = dates.parse2("2024-02-29 13:05:09", "yyyy-MM-dd HH:mm:ss")
        assertEquals("2024-02-29", dates.formatDate(date))
        assertEquals("13:05", dates.format2(date, "HH:mm"))
        assertNull(dates.parse2("not a date", "yyyy-MM-dd"))
        // A null date formats to an empty string, and unparsable text gives null instead of
        // throwing.
        assertEquals("", dates.format2(null, "yyyy"))
    }

    @Test
    fun fileUtilsWriteFileReplacesTheOldContent() {
        val dir = temp.newFolder("w").path + "/"
        FileUtils.writeFile("a long first text", dir, "f.txt")
        FileUtils.writeFile("short", dir, "f.txt")
        // Nothing of the longer first text remains after the shorter second write.
        assertEquals("short", File(dir, "f.txt").readText())
    }
}
