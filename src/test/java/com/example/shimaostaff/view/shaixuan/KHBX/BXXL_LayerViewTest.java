/*
 * Checks with Robolectric that giving BXXL_LayerView a second option list replaces the views built
 * from the first list rather than adding to them.
 */
package com.example.shimaostaff.view.shaixuan.KHBX;

import static org.junit.Assert.assertEquals;

import com.example.shimaostaff.bean.OptionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** 报修小类: the second-level repair category grid of the repair filter. */
@RunWith(RobolectricTestRunner.class)
public class BXXL_LayerViewTest {

    @Test
    public void pickingAnotherFirstLevelReplacesTheGrid() {
        BXXL_LayerView layer = new BXXL_LayerView(RuntimeEnvironment.getApplication());
        layer.getDicData(new ArrayList<>(Arrays.asList(new OptionBean("照明", ""), new OptionBean("门窗", ""))));
        layer.getDicData(new ArrayList<>(Arrays.asList(new OptionBean("管道", ""))));
        // Two options go in, then one: a count of 1 shows the first two children were removed,
        // while 3 would mean the new one was appended.
        assertEquals(1, layer.getChildCount());
    }
}
