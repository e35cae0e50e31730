/*
 * Shows the about screen. Its set button opens the system wallpaper picker through
 * ACTION_SET_WALLPAPER and then closes this activity, so returning from the picker skips this
 * screen.
 */
package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		((Button) findViewById(R.id.set)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
				finish();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
