package selrovik.organizer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: its one button opens the article list.
 */
public class BeginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin);

        findViewById(R.id.button_begin).setOnClickListener(view ->
                startActivity(ListActivity.newIntent(this)));
    }
}
