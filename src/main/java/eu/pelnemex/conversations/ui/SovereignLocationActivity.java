/*
 * Declares an activity whose onCreate only calls the base class and shows nothing.
 */
package eu.pelnemex.conversations.ui;

import android.app.Activity;
import android.os.Bundle;

public class SovereignLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
