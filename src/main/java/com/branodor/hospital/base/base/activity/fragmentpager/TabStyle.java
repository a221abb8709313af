/*
 * Default look of the pager tab strip: colors as ARGB ints, with the text size and indicator
 * height in pixels converted from pt.
 */
package com.branodor.hospital.base.base.activity.fragmentpager;

import com.branodor.hospital.base.util.DensityUtils;

public class TabStyle {
    public int textSelectedColor = 0xff3a7bff;
    public int textUnselectedColor = 0xff000000;
    public int textSize = DensityUtils.ptToPx(49);
    public int indicatorColor = 0xff3a7bff;
    public int indicatorHeight = DensityUtils.ptToPx(10);
}
