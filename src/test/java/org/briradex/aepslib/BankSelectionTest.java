/*
 * Exercises the bank picker: it loads the bank list, stores it in shared preferences, narrows the
 * rows as filter text is typed and returns the tapped bank's name and IIN as string extras with
 * RESULT_OK. An empty list file, chosen through the aeps.data system property, gives a "Bank list
 * not found!" message, no adapter, and a cancelled result on back.
 */
package org.briradex.aepslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.briradex.aepslib.Aeps.BankSelectionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BankSelectionTest extends AepsScreenTestBase {

    /**
     * The adapter is set only once loading completes, so the list is polled until one is present.
     */
    private ListView loaded(BankSelectionActivity picker) throws Exception {
        final ListView list = picker.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listLoadsIsSavedAndATapReturnsTheBank() throws Exception {
        BankSelectionActivity picker = AepsStart.launch(BankSelectionActivity.class, new Intent());
        ListView list = loaded(picker);
        assertEquals(8, list.getCount());
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("aeps_banks", Context.MODE_PRIVATE).getString("banks", "");
        // The IIN is stored as a JSON number but returned to the caller as the string "607396".
        assertTrue(saved, saved.contains("\"bankName\":\"Canara Bank\",\"iin\":607396"));

        // Position 3 of the unfiltered list is Canara Bank.
        list.performItemClick(null, 3, 3);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Canara Bank", shadowOf(picker).getResultIntent().getStringExtra("BankName"));
        assertEquals("607396", shadowOf(picker).getResultIntent().getStringExtra("BankIIN"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aTapAfterFilteringReturnsTheTappedBank() throws Exception {
        BankSelectionActivity picker = AepsStart.launch(BankSelectionActivity.class, new Intent());
        final ListView list = loaded(picker);
        type((EditText) picker.findViewById(R.id.filterEditText), "hdfc");
        // Filtering takes effect after typing, so the count is polled; with "hdfc" a single row
        // remains.
        waitFor(() -> list.getCount() == 1);
        // Tapping position 0 of the filtered list must return HDFC Bank, not whatever bank sits
        // first in the full list.
        list.performItemClick(null, 0, 0);
        assertEquals("HDFC Bank", shadowOf(picker).getResultIntent().getStringExtra("BankName"));
        assertEquals("607152", shadowOf(picker).getResultIntent().getStringExtra("BankIIN"));
    }

    @Test
    public void anEmptyListIsReportedAndBackCancels() throws Exception {
        File dir = Files.createTempDirectory("banks").toFile();
        Files.write(new File(dir, "banks.json").toPath(), "[]".getBytes());
        // The picker reads banks.json, holding an empty JSON array, from the directory this
        // property names.
        System.setProperty("aeps.data", dir.getPath());
        try {
            final BankSelectionActivity picker = AepsStart.launch(BankSelectionActivity.class, new Intent());
            waitFor(() -> snack(picker) != null);
            assertEquals("Bank list not found!", snack(picker));
            assertEquals(null, ((ListView) picker.findViewById(R.id.listView)).getAdapter());
            picker.onBackPressed();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
            assertTrue(picker.isFinishing());
        } finally {
            // Cleared even on failure, so later tests load the usual list.
            System.clearProperty("aeps.data");
        }
    }
}
