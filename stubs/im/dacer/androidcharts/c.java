// Stand-in for AndroidCharts PieHelper (obfuscated name c): one slice, its share in percent and its colour.
package im.dacer.androidcharts;

public class c {

    final float percent;
    final int color;

    public c(float percent, int color) {
        this.percent = percent;
        this.color = color;
    }
}
