package dorrinix.online.ketabton;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the app, where Robolectric plays Android: starts the manifest's launcher activity
 * and writes a picture of its window to target/start.png. Run by the README's start command, not
 * as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	
	@Test
	public void start() throws Exception {
		Context _context = RuntimeEnvironment.getApplication();
		Intent _intent = _context.getPackageManager().getLaunchIntentForPackage(_context.getPackageName());
		Class<? extends Activity> _class = Class.forName(_intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity _activity = Robolectric.buildActivity(_class, _intent).setup().get();
		View _root = _activity.getWindow().getDecorView();
		Bitmap _bitmap = Bitmap.createBitmap(_root.getWidth(), _root.getHeight(), Bitmap.Config.ARGB_8888);
		_root.draw(new Canvas(_bitmap));
		File _file = new File("target/start.png");
		try (FileOutputStream _out = new FileOutputStream(_file)) {
			_bitmap.compress(Bitmap.CompressFormat.PNG, 100, _out);
		}
		System.out.println("Started " + _class.getName() + "; picture of its window: " + _file.getAbsolutePath());
	}
}
