package com.renrilin.stepaward.bridge_wallpaper.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityWallpaperAnimBindingTest {
    @Test
    public void inflatesItsLayoutAndBindsEachView() {
        ActivityWallpaperAnimBinding binding =
                ActivityWallpaperAnimBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertSame(binding.getRoot(), binding.lottieView.getParent());
        assertSame(binding.llNotice, binding.tvNotice.getParent());
    }
}
