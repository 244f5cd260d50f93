package com.renrilin.stepaward.base.bean;

import static org.junit.Assert.assertEquals;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.renrilin.stepaward.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** getTextColor: the tab's colour text parsed, else (none or unparsable) the selected-tab colour. */
@RunWith(RobolectricTestRunner.class)
public class MainTabBeanTest {
    @Test
    public void textColorParsesElseFallsBackToSelectedColour() {
        int selected = ContextCompat.getColor(ApplicationProvider.getApplicationContext(), R.color.main_tab_color_selected);
        MainTabBean tab = new MainTabBean();
        assertEquals(selected, tab.getTextColor());
        tab.setTextColor("#FF112233");
        assertEquals(0xFF112233, tab.getTextColor());
        tab.setTextColor("not a colour");
        assertEquals(selected, tab.getTextColor());
    }
}
