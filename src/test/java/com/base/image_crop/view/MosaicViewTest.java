package com.base.image_crop.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.MosaicDrawable;

@RunWith(RobolectricTestRunner.class)
public class MosaicViewTest {
    @Test
    public void getsAFreshMosaicOnEachSizeChange() {
        MosaicView view = new MosaicView(RuntimeEnvironment.getApplication());
        assertNull(view.getBackground());
        view.layout(0, 0, 100, 50);
        Drawable first = view.getBackground();
        assertTrue(first instanceof MosaicDrawable);
        view.layout(0, 0, 120, 50);
        assertTrue(view.getBackground() instanceof MosaicDrawable && view.getBackground() != first);
    }
}
