/*
 * Captures the AIR host activity's window into a JPEG on external storage. It starts as its own
 * activity, does the capture at once in onCreate and then finishes. The view and activity come
 * from AneExtension.common_fre_context, so the extension context must already exist or nothing is
 * captured.
 */
package com.dravefen.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.adobe.fre.FREContext;
import com.dravefen.AneExtension;

import java.io.File;
import java.io.FileOutputStream;

public class ActivityScreenshot extends Activity{

	private final static String TAG = "screenshot";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The capture runs before finish(), so this activity never shows any content of its own.
		take_screenshot();
		this.finish();
	}

	/**
	 * Returns false when the context, activity or view is missing, or when writing the file
	 * throws.
	 */
	private boolean take_screenshot()
	{
		Log.d(TAG,"1");
		FREContext a_context = AneExtension.common_fre_context;
		if (a_context == null)
		{
			return false;
		}
		
		Log.d(TAG,"2");
		Activity a_activity = a_context.getActivity();
		if (a_activity == null)
		{
			return false;
		}

		Log.d(TAG,"3");
		// The decor view belongs to the AIR activity, not to this one, so the image shows the game
		// screen.
		View a_view = a_activity.getWindow().getDecorView();
		if (a_view == null)
		{
			return false;
		}
		
		Log.d(TAG,"4");
		a_view.buildDrawingCache();
		a_view.setDrawingCacheEnabled(true);
		int w = a_view.getWidth();
		int h = a_view.getHeight();
		Log.d(TAG,"w : "+w);
		Log.d(TAG,"h : "+h);

		// The bitmap takes the view's current pixel size, for example 1080 by 1920 at 4 bytes per
		// ARGB_8888 pixel.
		Bitmap a_bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		if (a_bitmap == null)
		{
			return false;
		}
		
		Log.d(TAG,"5");
		// Render the decor view into the bitmap
		Canvas a_canvas = new Canvas(a_bitmap);
		a_view.draw(a_canvas);
		
		try
		{
			String a_dir = Environment.getExternalStorageDirectory().getPath() + "/samplecapture";
			Log.d(TAG,"6 : "+a_dir);
			File path = new File(a_dir);
			if(!path.isDirectory())
			{
				path.mkdirs();
			}
			
			// The fixed file name overwrites the previous capture each time. Quality 100 is the
			// highest JPEG setting.
			FileOutputStream out = new FileOutputStream(new File(path, "take_screen.jpg"));
			a_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			
			String a_path = path.getAbsolutePath();
			Log.d(TAG,"path : "+a_path);
		}
		catch(Throwable e)
		{
			Log.d(TAG,"error");
			// Several errors may come out with file handling
			return false;
		}

		return true;
	}
}
