/*
 * Extends the icon lookup with three keys ending in _RQ, which resolve to month-card and
 * reverse-car-search icons, and passes every other key to FlagControls.getIconRes.
 */
package com.lanlatro.epark.configure.controls;

import com.lanlatro.epark.pub.renqiu.R;

/**
 * 子控制类,继承FlagControls类,重写需要修改的方法,若不重写父类则同时拥有父类方法在这里进行控制
 */
public final class FlagControlsSub extends FlagControls {

    public static final String HOME_MONTH_CARD_FLAG = "ITEM_HOME_MONTH_CARD_RQ";
    public static final String MINE_MONTH_CARD_FLAG = "ITEM_MINE_MONTH_CARD_RQ";
    public static final String MINE_REVERSE_CAR_FLAG = "ITEM_MINE_REVERSE_CAR_RQ";

    @Override
    public int getIconRes(String spKey) {
        int res = 0;
        // spKey must not be null: unlike the parent, this switch runs before any null check and
        // throws NullPointerException on null.
        switch (spKey) {
            case FlagControlsSub.HOME_MONTH_CARD_FLAG://月卡
                res = R.mipmap.home_banliyuka_ic;
                break;

            case FlagControlsSub.MINE_MONTH_CARD_FLAG://月卡
                res = R.mipmap.mine_yk_icon;
                break;
            case FlagControlsSub.MINE_REVERSE_CAR_FLAG://反向寻车
                res = R.mipmap.mine_sndhyxc_icon;
                break;

            default:
                res = super.getIconRes(spKey);
                break;
        }   
        return res;
    }
}
