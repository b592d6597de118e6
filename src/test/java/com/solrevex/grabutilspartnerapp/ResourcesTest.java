/*
 * Checks under Robolectric that the generated resource ids, the manifest and the themes agree with
 * the app's resources. One test walks every nested class of R by reflection and maps each id back
 * to its type and entry name. Another reads the application's label, icon and theme. A third uses
 * themeColor to build each theme and compare its colour attributes with the colour resources.
 */
package com.solrevex.grabutilspartnerapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyIdOfRResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // The nested class's simple name must equal the resource type, so R.color.colorPrimary
        // must resolve to type "color" and entry "colorPrimary".
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        assertEquals(field.getName(), resources.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void applicationTakesLabelIconAndThemeFromManifest() {
    ApplicationInfo info = context.getApplicationInfo();
    assertEquals("grabutilspartnerapp", context.getPackageManager().getApplicationLabel(info));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void themesGiveTheirColours() {
    assertEquals(resources.getColor(R.color.colorPrimary, null),
        themeColor(R.style.AppTheme, android.R.attr.colorPrimary));
    assertEquals(resources.getColor(R.color.splashscreen_background, null),
        themeColor(R.style.Theme_App_SplashScreen, android.R.attr.windowSplashScreenBackground));
  }

  private int themeColor(int style, int attr) {
    // A fresh theme starts empty, so only the applied style decides the attribute.
    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(style, true);
    TypedArray values = theme.obtainStyledAttributes(new int[] {attr});
    // A missing attribute yields the default 0, so the test passes only if the expected colour is
    // also 0.
    int color = values.getColor(0, 0);
    // The colour is read into an int before recycle, because the array must not be used after it.
    values.recycle();
    return color;
  }
}
