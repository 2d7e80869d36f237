package com.alrovio.connect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void opensTheBundledWebApp() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals(activity.getComponentName(),
      activity.getPackageManager().getLaunchIntentForPackage("com.alrovio.connect").getComponent());
    // The shadow records only the most recent load, so any later navigation would replace this URL
    // and fail the check.
    assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
  }
}
