/*
 * Shows ConfirmDialogFragment and SelectListDialog in a freshly set-up AppCompatActivity and
 * presses their AlertDialog buttons. The main looper is idled after each step so the fragment
 * transaction and the click handlers complete. Confirm must call back only on the positive button,
 * with true, and then close. The select list must report the row clicked once the positive button
 * is pressed.
 */
package dialog

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ob.SelectItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogsTest {

    private fun show(dialog: DialogFragment): AlertDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "dialog")
        // The fragment transaction is posted, so dialog.dialog is set only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog as AlertDialog
    }

    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmRunsTheActionOnlyOnThePositiveButton() {
        val answers = mutableListOf<Boolean>()
        // Pressing the negative button must not call the callback at all.
        show(ConfirmDialogFragment.newInstance("Delete", "Sure?", "OK", "Cancel") { answers += it })
            .press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(emptyList<Boolean>(), answers)

        // create is checked as well as newInstance.
        val confirm = show(ConfirmDialogFragment.create("Delete", "Sure?") { answers += it })
        confirm.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(true), answers)
        assertFalse(confirm.isShowing)
    }

    @Test
    fun selectListHandsBackTheEntryPicked() {
        val picked = mutableListOf<Int>()
        val items = listOf("Name", "Date", "Size").mapIndexed { i, s -> SelectItem(s, i) }
        // Row 0 starts selected, so a result of 2 shows that the click changed the selection.
        val dialog = show(SelectListDialog.newInstance("Sort by", items, 0) { picked += it.index })
        // Position 2 is "Size".
        dialog.listView.performItemClick(null, 2, 2L)
        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(2), picked)
    }
}
