/*
 * Checks that RadiuImageView takes a corner's own radius attribute when one is given and the
 * general radius for the other corners. The test builds an AttributeSet with Robolectric and reads
 * the view's private corner fields by reflection.
 */
package com.lanlatro.epark.view.imageview;

import android.util.AttributeSet;

import com.lanlatro.epark.pub.renqiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RadiuImageViewTest {
    @Test
    public void readsCornersAndFallsBackToRadius() throws Exception {
        // The general radius is 8 and two corners have their own values, 3 and 5. Values are in
        // px, so no density scaling applies and the fields hold these exact ints.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radius, "8px")
                .addAttribute(R.attr.left_top_radius, "3px")
                .addAttribute(R.attr.right_bottom_radius, "5px")
                .build();
        RadiuImageView view = new RadiuImageView(RuntimeEnvironment.getApplication(), attrs);
        assertEquals(3, corner(view, "topLeftRadius"));
        assertEquals(5, corner(view, "bottomRightRadius"));
        assertEquals(8, corner(view, "topRightRadius"));
        assertEquals(8, corner(view, "bottomLeftRadius"));
    }

    private static int corner(RadiuImageView view, String name) throws Exception {
        // Reflection ties the test to these field names: a renamed field throws
        // NoSuchFieldException, and getInt needs an int field.
        Field field = RadiuImageView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(view);
    }
}
