/*
 * Checks that FlagControlsSub maps its own flags, and flag names it leaves to FlagControls, to
 * icon resources, and that an unknown flag maps to 0.
 */
package com.lanlatro.epark.configure.controls;

import com.lanlatro.epark.pub.renqiu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FlagControlsSubTest {
    @Test
    public void mapsOwnAndParentFlagsToIcons() {
        FlagControls controls = new FlagControlsSub();
        assertEquals(R.mipmap.home_banliyuka_ic, controls.getIconRes(FlagControlsSub.HOME_MONTH_CARD_FLAG));
        assertEquals(R.mipmap.mine_sndhyxc_icon, controls.getIconRes(FlagControlsSub.MINE_REVERSE_CAR_FLAG));
        // Flags not declared on FlagControlsSub still resolve, through the mapping it inherits.
        assertEquals(R.mipmap.public_pay_zhifubao_ic, controls.getIconRes("ITEM_PAY_ALIPAY"));
        assertEquals(R.drawable.home_label_near_selector, controls.getIconRes("TAB_MAIN_SERVICE"));
        assertEquals(0, controls.getIconRes("ITEM_UNKNOWN"));
    }
}
