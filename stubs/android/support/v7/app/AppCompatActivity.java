// Stand-in for the support library's AppCompatActivity: a plain Activity, which is all Odeme calls.
package android.support.v7.app;

/**
 * Adds nothing to Activity, unlike the library class, which extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
