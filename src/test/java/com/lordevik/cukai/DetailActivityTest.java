/*
 * Drives the tax breakdown screen the way the app reaches it. A form is opened from the start
 * screen and its Kira button is clicked, and the intent that click starts is used to build
 * DetailActivity. The figures it breaks down come from the "MySharedPref" preferences, which the
 * form writes as fields change or which a test writes directly before building the screen.
 * Assertions compare the texts of many views at once, joined in a fixed order, so each expected
 * string reads left to right as income, relief, aggregate, bracket lines, tax, zakat and net.
 */
package com.lordevik.cukai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** The intent with which the form's Kira button starts the breakdown. */
    private static Intent kira(MainActivity form) {
        // Clicking the real button, rather than building an intent by hand, keeps the test tied to
        // whatever intent the form actually starts.
        form.findViewById(R.id.containedButton).performClick();
        return shadowOf(form).getNextStartedActivity();
    }

    private static DetailActivity breakdown(Intent kira) {
        return Robolectric.buildActivity(DetailActivity.class, kira).setup().get();
    }

    private static DetailActivity breakdown(Intent kira, String pendapatan, String pelepasan, String zakat) {
        // commit() writes synchronously, so the values are in place before the screen is created;
        // because the bracket test reuses one intent for every case, its differing results come
        // from these saved values.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE)
                .edit().putString("pendapatan", pendapatan).putString("pelepasan", pelepasan)
                .putString("zakat", zakat).commit();
        return breakdown(kira);
    }

    /** The texts of the given views, joined by " | ". */
    private static String shown(Activity activity, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // The separator goes only between texts, so a single view gives its text alone.
            if (texts.length() > 0) {
                texts.append(" | ");
            }
            texts.append(((TextView) activity.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /**
     * The order here is the order of the texts in the expected strings below.
     */
    private static final int[] ALL = {R.id.jpendapatan, R.id.jpelepasan, R.id.jaggregat, R.id.text_ids,
            R.id.peratus, R.id.amaun, R.id.peratus2, R.id.amaun2, R.id.jcukai, R.id.zakat, R.id.bersih};

    @Test
    public void withNothingSavedTheSampleValuesAreBrokenDown() {
        DetailActivity detail = breakdown(kira(MainActivityTest.open()));
        // The aggregate is income minus relief, 34,000 − 9,000 = 25,000; in the 3% bracket the
        // remaining 5,000 adds 150.00 to the 150.00 for the first 20,000, giving 300.00 tax, and
        // 300 − 136 zakat leaves 164.00.
        assertEquals("34,000.00 | 9,000.00 | 25,000.00 | 3% | 20,000 yang pertama | 150.00"
                        + " | Baki berikutnya x 3% | 150.00 | 300.00 | 136.00 | 164.00",
                shown(detail, ALL));
    }

    @Test
    public void valuesTypedIntoTheFormAreBrokenDown() {
        MainActivity form = MainActivityTest.open();
        MainActivityTest.type(form, R.id.gaji, "1509000");
        MainActivityTest.type(form, R.id.zakat, "450");
        DetailActivity detail = breakdown(kira(form));
        // 1,509,000 − 9,000 = 1,500,000 falls in the 28% bracket: 500,000 × 28% = 140,000, added
        // to 237,450 for the first million, gives 377,450, and less 450 zakat that is 377,000.
        assertEquals("1,509,000.00 | 9,000.00 | 1,500,000.00 | 28% | 1,000,000 yang pertama | 237,450.00"
                        + " | Baki berikutnya x 28% | 140,000.00 | 377,450.00 | 450.00 | 377,000.00",
                shown(detail, ALL));
    }

    @Test
    public void eachAggregateFindsItsBracket() {
        Intent kira = kira(MainActivityTest.open());
        int[] rate = {R.id.jaggregat, R.id.text_ids, R.id.amaun, R.id.amaun2, R.id.jcukai};
        // The cases sit on either side of bracket edges: up to 5,000, even a negative aggregate,
        // pays nothing, while 5,001 pays 1% of the single unit above it, 0.01.
        assertEquals("5,000.00 | Tiada Cukai | 0.00 | 0.00 | 0.00",
                shown(breakdown(kira, "14000", "9000", "0"), rate));
        assertEquals("-1,000.00 | Tiada Cukai | 0.00 | 0.00 | 0.00",
                shown(breakdown(kira, "8000", "9000", "0"), rate));
        assertEquals("5,001.00 | 1% | 0.00 | 0.01 | 0.01",
                shown(breakdown(kira, "14001", "9000", "0"), rate));
        assertEquals("70,000.00 | 13% | 1,800.00 | 2,600.00 | 4,400.00",
                shown(breakdown(kira, "79000", "9000", "0"), rate));
        // Just past 70,000 the base becomes 4,400, the whole tax at 70,000, and only the extra 1
        // is taxed at the new rate.
        assertEquals("70,001.00 | 21% | 4,400.00 | 0.21 | 4,400.21",
                shown(breakdown(kira, "79001", "9000", "0"), rate));
        assertEquals("1,000,001.00 | 28% | 237,450.00 | 0.28 | 237,450.28",
                shown(breakdown(kira, "1009001", "9000", "0"), rate));
        assertEquals("2,000,001.00 | 30% | 517,450.00 | 0.30 | 517,450.30",
                shown(breakdown(kira, "2009001", "9000", "0"), rate));
    }

    @Test
    public void zakatAboveTheTaxLeavesNoNetTax() {
        DetailActivity detail = breakdown(kira(MainActivityTest.open()), "34000", "9000", "500");
        // Tax is 300 and zakat 500; net shows as 0.00, not −200.
        assertEquals("300.00 | 500.00 | 0.00", shown(detail, R.id.jcukai, R.id.zakat, R.id.bersih));
    }

    @Test
    public void theUpArrowReturnsToTheForm() {
        DetailActivity detail = breakdown(kira(MainActivityTest.open()));
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
