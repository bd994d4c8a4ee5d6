/*
 * Starts the app's launcher screen as the system would, then draws that screen into a bitmap and
 * writes it out as a PNG. The launcher class comes from the package manager, not from a fixed
 * name, and native graphics mode makes the drawing produce real pixels.
 */
package com.telrivik.recetteskabyles;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone would, in Robolectric, and saves a picture of its first screen to
 * target/ecran.png. Not part of the test run: mvn test -Dtest=Demarrage
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrage
{

	@Test
	public void demarrer() throws Exception
	{
		String paquet = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(paquet);
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> classe = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activite = Robolectric.buildActivity(classe, intent).setup().get();
		View ecran = activite.getWindow().getDecorView();
		// The sizes come from the layout done during setup; createBitmap throws
		// IllegalArgumentException when either is zero.
		Bitmap image = Bitmap.createBitmap(ecran.getWidth(), ecran.getHeight(), Bitmap.Config.ARGB_8888);
		ecran.draw(new Canvas(image));
		// The relative path resolves against the working directory, and FileOutputStream fails if
		// the target folder does not exist.
		File fichier = new File("target/ecran.png");
		try (FileOutputStream sortie = new FileOutputStream(fichier))
		{
			// PNG is lossless, so the quality value 100 is ignored; try-with-resources closes the
			// stream even if compress throws.
			image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
		}
		System.out.println("Écran : " + fichier.getAbsolutePath());
	}

}
