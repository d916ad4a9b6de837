/*
 * Shows activity_begin, starts BeginActivity and finishes at once, so Back from BeginActivity does
 * not return here.
 */
package selrovik.organizer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LaunchActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_begin);

        Intent i = new Intent(LaunchActivity.this,BeginActivity.class);
        startActivity(i);

        finish();
    }
}
