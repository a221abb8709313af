/*
 * Shows MzrcItem lists as a pie chart with a matching label list, plus a date selector whose tap
 * is passed to pickDate from StatisticsView. setData turns each item's count into a percentage of
 * the summed counts. It gives the slice and the label the same item color.
 */
package com.branodor.hospital.function.datastatistics.mzrc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.branodor.hospital.function.datastatistics.StatisticsView;
import com.branodor.hospital.widget.PielabelListView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RLinearLayout;

import im.dacer.androidcharts.PieView;

import java.util.ArrayList;
import java.util.List;

public class MzrcUiView extends StatisticsView {


    private RLinearLayout dateSelectLayout;
    private TextView dateText;

    private TextView allText;
    private TextView registrationText;
    private TextView outpatientText;
    private TextView emergencyText;

    private PieView pieView;
    private PielabelListView pieLabelList;

    public MzrcUiView(Context context) {
        super(context);
    }

    public MzrcUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MzrcUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        dateSelectLayout = (RLinearLayout) findViewById(R.id.date_select);
        dateText = (TextView) findViewById(R.id.date);

        allText = (TextView) findViewById(R.id.all);
        registrationText = (TextView) findViewById(R.id.guahao);
        outpatientText = (TextView) findViewById(R.id.menzhen);
        emergencyText = (TextView) findViewById(R.id.jizhen);

        pieView = (PieView) findViewById(R.id.piechart);
        pieLabelList = (PielabelListView) findViewById(R.id.pielistlabel);

        dateSelectLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pickDate(dateText);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mzrc_layout;
    }

    public void setData(List<MzrcItem> data) {
        ArrayList<im.dacer.androidcharts.c> pieItems = new ArrayList<>();

        List<PielabelListView.PieLabel> pieLabels = new ArrayList<>();

        // A float total makes each ratio a fractional division, not integer division. With the
        // presenter's five counts the total is 235601.
        float total = 0;
        for (int i = 0; i < data.size(); i++) {
            total += data.get(i).count;
        }

        for (int i = 0; i < data.size(); i++) {
            // For the first item, 163729 / 235601 ≈ 0.6949, drawn as about 69.49 percent. An empty
            // list skips both loops and passes empty lists. A total of 0 with items present makes
            // each ratio 0/0, which is NaN in float.
            float ratio = data.get(i).count / total;

            PielabelListView.PieLabel pieLabel = new PielabelListView.PieLabel();
            pieLabel.color = data.get(i).color;
            pieLabel.text = data.get(i).name;
            // Labels are added in the same order as slices, so index i in both lists describes the
            // same item.
            pieLabels.add(pieLabel);

            // pie slice with its share in percent and its color
            pieItems.add(new im.dacer.androidcharts.c(ratio * 100, data.get(i).color));
        }

        pieView.setDate(pieItems);
        pieView.a(true);

        pieLabelList.setItems(pieLabels);
    }
}
