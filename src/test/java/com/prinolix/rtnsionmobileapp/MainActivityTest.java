/*
 * Robolectric tests that check the app as its manifest and resources define it. One follows the
 * launcher intent into MainActivity and checks that the manifest's splash theme gives way to
 * AppTheme at runtime. The other maps every id in R back to its resource name, then spot-checks
 * several values.
 */
package com.prinolix.rtnsionmobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsFromTheManifestUnderAppTheme() throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage("com.prinolix.rtnsionmobileapp");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // The manifest declares the splash theme; the asserts after setup show onCreate replaced it.
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(launch.getComponent(), 0).theme);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals("rtnsionmobileapp", activity.getTitle().toString());
    assertEquals(R.mipmap.ic_launcher, activity.getApplicationInfo().icon);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue value = new TypedValue();
    // Passing true follows references, so value.data holds the final color rather than a resource
    // id.
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
  }

  @Test
  public void everyIdInRResolvesToItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getClasses()) {
      for (Field id : type.getFields()) {
        // Style fields use underscores where the resource names have dots, e.g.
        // Theme_App_SplashScreen is looked up as Theme.App.SplashScreen.
        String name = type == R.style.class ? id.getName().replace('_', '.') : id.getName();
        assertEquals("com.prinolix.rtnsionmobileapp:" + type.getSimpleName() + "/" + name,
            res.getResourceName(id.getInt(null)));
      }
    }
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertNotNull(res.getDrawable(R.drawable.node_modules_reactnavigation_elements_lib_module_assets_backicon, null));
    assertNotNull(res.getDrawable(R.mipmap.ic_launcher_round, null));
    int font = R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial;
    // TrueType files begin with the four-byte sfnt version 0x00010000, so this checks that the raw
    // resource is a TrueType font.
    assertEquals(0x00010000, new DataInputStream(res.openRawResource(font)).readInt());
  }
}
