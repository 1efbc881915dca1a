/*
 * Declares an activity that only runs the base onCreate and sets no content.
 */
package eu.pelnemex.conversations.ui;

import android.app.Activity;
import android.os.Bundle;

public class PasscodeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
