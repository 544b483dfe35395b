/*
 * Robolectric tests that every generated R id resolves to a resource of matching type and name,
 * and that the installed package and application info agree with BuildConfig and the manifest's
 * label, theme and icon.
 */
package com.torberix.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyIdOfRResolvesToItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    // Reflection walks each nested R class (string, style, mipmap and so on) and reads each static
    // int field with getInt(null).
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // Dotted resource names become underscored field names, so a style "Theme.App" appears as
        // Theme_App; dots are replaced before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("App", res.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void hostInstallsTheAppOfBuildConfigWithItsManifest() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    ApplicationInfo appInfo = app.getApplicationInfo();
    // labelRes holds the resource id, not the resolved label text.
    assertEquals(R.string.app_name, appInfo.labelRes);
    assertEquals(R.style.AppTheme, appInfo.theme);
    assertEquals(R.mipmap.ic_launcher, appInfo.icon);
  }
}
