/*
 * Robolectric tests that start Odeme from the app's launcher intent and check its six purchase
 * buttons and its billing hand-off. Each billing test first opens the activity, then swaps its bp
 * field for a recorder, then acts, so calls made during setup are not recorded. The recorder logs
 * consume, purchase and result calls in order, and the assertions compare that log exactly.
 */
package com.welvimex.facefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.anjlab.android.iab.v3.BillingProcessor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OdemeTest {
    /**
     * The three arrays are parallel by index: BUTTONS[i] shows WORDS[i] and buys PRODUCTS[i], so
     * they must stay the same length and order.
     */
    static final int[] BUTTONS = {R.id.btn_5, R.id.btn_10, R.id.btn_20, R.id.btn_30, R.id.btn_40, R.id.btn_50};
    static final String[] WORDS = {"5", "10", "20", "30", "40", "50"};
    static final String[] PRODUCTS = {"mbes", "mon", "myirmi", "motuz", "kmirk", "melli"};

    /** Records the billing calls that Odeme makes, in place of the library's talk with Google Play. */
    static class RecordingBillingProcessor extends BillingProcessor {
        final List<String> calls = new ArrayList<>();

        RecordingBillingProcessor(Odeme odeme) {
            // Odeme is passed both as the context and as the billing handler.
            super(odeme, "YOUR_LICENSE_KEY", odeme);
        }

        @Override
        public boolean consumePurchase(String productId) {
            // Appending keeps call order, which the purchase test checks.
            calls.add("consume " + productId);
            return false;
        }

        @Override
        public boolean purchase(Activity activity, String productId) {
            calls.add("purchase " + productId);
            return false;
        }

        @Override
        public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
            calls.add("result " + requestCode);
            // Reports the result as handled by the library.
            return true;
        }
    }

    /** Opens the app as Android does: the activity that its launcher intent names. */
    static Odeme open() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welvimex.facefilter");
        // asSubclass throws if the launcher names a class that is not an Activity.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume. The cast fails the test if
        // the launcher activity is not Odeme.
        return (Odeme) Robolectric.buildActivity(start, launch).setup().get();
    }

    @Test
    public void opensFromLauncherWithSixButtons() throws Exception {
        Odeme odeme = open();
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = odeme.findViewById(BUTTONS[i]);
            assertEquals(WORDS[i], button.getText().toString());
            assertTrue(button.isClickable());
        }
    }

    @Test
    public void eachButtonTurnsAllOffAndBuysItsOwnProduct() throws Exception {
        // A fresh activity per button, because a click turns every button off and that state would
        // carry into the next round.
        for (int i = 0; i < BUTTONS.length; i++) {
            Odeme odeme = open();
            RecordingBillingProcessor bp = new RecordingBillingProcessor(odeme);
            odeme.bp = bp;
            odeme.findViewById(BUTTONS[i]).performClick();
            for (int id : BUTTONS) {
                assertFalse(odeme.findViewById(id).isClickable());
            }
            // Consume must come before purchase, both for the clicked button's product only.
            assertEquals(List.of("consume " + PRODUCTS[i], "purchase " + PRODUCTS[i]), bp.calls);
        }
    }

    @Test
    public void activityResultReachesBillingLibrary() throws Exception {
        Odeme odeme = open();
        RecordingBillingProcessor bp = new RecordingBillingProcessor(odeme);
        odeme.bp = bp;
        // The request code is arbitrary; it must reach the library unchanged.
        odeme.onActivityResult(32459, Activity.RESULT_OK, new Intent());
        assertEquals(List.of("result 32459"), bp.calls);
    }
}
