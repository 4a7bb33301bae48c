/*
 * Exercises the input form. Every test reaches it through the start screen's button, then types
 * into fields and reads back formatted totals, saved preferences, dialogs and started intents.
 * Totals and saved keys are checked right after setText with no looper idling. Preferences persist
 * across builds of the activity within a test, which is how the second half of the first test sees
 * its values restored. DetailActivityTest also uses open() and type() to start its breakdowns from
 * forms opened this way.
 */
package com.lordevik.cukai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static SharedPreferences saved() {
        // This is the same preference file that DetailActivityTest writes, so values put here are
        // what the form loads.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
    }

    /** Opens the form as the start screen does, with the intent that its button starts. */
    static MainActivity open() {
        // setup() runs the whole lifecycle, letting the start screen's ad load answer so its
        // button is on before the click.
        InterActivity start = Robolectric.buildActivity(InterActivity.class).setup().get();
        start.findViewById(R.id.next_level_button).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * setText changes the field as typing would, and the assertions after each call show the
     * totals already recalculated.
     */
    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTheDefaultsOrTheSavedValues() {
        MainActivity form = open();
        // With nothing saved, fields show their defaults unformatted while the two totals below
        // use grouping separators.
        assertEquals("34000.00", text(form, R.id.gaji));
        assertEquals(".00", text(form, R.id.sewa));
        assertEquals("9000.00", text(form, R.id.individu));
        assertEquals(".00", text(form, R.id.zakat));
        assertEquals("34,000.00", text(form, R.id.lainnnnn));
        assertEquals("9,000.00", text(form, R.id.pelepasan));

        // Field keys (m1 for gaji, m23 for sspn) restore the text exactly as saved, with no
        // decimals added, while the totals come from their own keys and are reformatted.
        saved().edit().putString("m1", "50000").putString("m23", "800")
                .putString("pendapatan", "50000.0").putString("pelepasan", "9800.0").commit();
        form = open();
        assertEquals("50000", text(form, R.id.gaji));
        assertEquals("800", text(form, R.id.sspn));
        assertEquals("50,000.00", text(form, R.id.lainnnnn));
        assertEquals("9,800.00", text(form, R.id.pelepasan));
    }

    @Test
    public void typingIntoEachGroupUpdatesTheTotalsAndSavesThem() {
        MainActivity form = open();
        type(form, R.id.sewa, "1000.40");
        // 34,000 + 1,000.40 = 35,000.40; the relief and zakat totals do not move.
        assertEquals("35,000.40", text(form, R.id.lainnnnn));
        assertEquals("9,000.00", text(form, R.id.pelepasan));
        assertEquals("0.00", text(form, R.id.allzakat));

        type(form, R.id.oku, "6000");
        type(form, R.id.sspn, "500");
        // 9,000 + 6,000 + 500 = 15,500.
        assertEquals("15,500.00", text(form, R.id.pelepasan));
        type(form, R.id.zakat, "1250.75");
        assertEquals("1,250.75", text(form, R.id.allzakat));

        SharedPreferences saved = saved();
        // Fields are saved as typed and totals as the text of a double, so 35,000.40 is stored as
        // "35000.4" and 15,500 as "15500.0".
        assertEquals("1000.40", saved.getString("m2", null));
        assertEquals("6000", saved.getString("m5", null));
        assertEquals("500", saved.getString("m23", null));
        assertEquals("1250.75", saved.getString("m24", null));
        assertEquals("35000.4", saved.getString("pendapatan", null));
        assertEquals("15500.0", saved.getString("pelepasan", null));
        assertEquals("1250.75", saved.getString("zakat", null));
    }

    @Test
    public void anEmptiedFieldBecomesZeroAndALoneDotWaitsForANumber() {
        MainActivity form = open();
        // Emptying the only nonzero income field puts ".00" back in it and drops the income total
        // to 0.00.
        type(form, R.id.gaji, "");
        assertEquals(".00", text(form, R.id.gaji));
        assertEquals("0.00", text(form, R.id.lainnnnn));

        // A lone dot counts as zero and leaves the form running; replacing it with 7 then gives
        // 7.00.
        type(form, R.id.sewa, ".");
        assertEquals("0.00", text(form, R.id.lainnnnn));
        assertFalse(form.isFinishing());
        type(form, R.id.sewa, "7");
        assertEquals("7.00", text(form, R.id.lainnnnn));
    }

    @Test
    public void anInfoButtonExplainsItsFieldUntilGotIt() {
        MainActivity form = open();
        form.findViewById(R.id.iupaya).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Pelepasan", ((TextView) dialog.findViewById(
                androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Individu kurang upaya.\n\n RM6000.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal is checked only after the main looper has run what the click posted.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setSemulaClearsTheSavedValuesAndKiraOpensTheBreakdown() {
        MainActivity form = open();
        type(form, R.id.gaji, "50000");
        // The reset button empties every saved key, finishes this form and starts a new one, which
        // the test builds from the captured intent to see the default 34000.00 return.
        form.findViewById(R.id.containedButtons).performClick();
        assertTrue(saved().getAll().isEmpty());
        assertTrue(form.isFinishing());
        Intent reopen = shadowOf(form).getNextStartedActivity();
        form = Robolectric.buildActivity(MainActivity.class, reopen).setup().get();
        assertEquals("34000.00", text(form, R.id.gaji));

        // Kira starts DetailActivity.
        form.findViewById(R.id.containedButton).performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
