/*
 * Activity that closes itself during onCreate with both transition animations off, so it shows
 * nothing.
 */
package sollebex.nikunj.nicklock.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ManagerSpace extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        overridePendingTransition(0, 0);
    }
}
