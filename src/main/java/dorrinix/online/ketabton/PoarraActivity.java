package dorrinix.online.ketabton;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * About the making of the app, opened by row 2 of the category list. Its heading is that row's
 * label.
 */
public class PoarraActivity extends AppCompatActivity {
	
	private TextView textview1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.poarra);
		initialize();
		initializeLogic();
	}
	
	private void initialize() {
		textview1 = (TextView) findViewById(R.id.textview1);
	}
	
	private void initializeLogic() {
		textview1.setText("\u062f \u06a9\u0627\u0631\u06cc\u0627\u0644 \u062f \u062c\u0648\u0693\u069a\u062a \u067e\u0647 \u0627\u0693\u0647");
	}
}
