/*
 * Draws a single-series line chart of calorie values into the chart LinearLayout using the com.ab
 * chart classes. initView finds the views, fills the data and colour lists in initValues, then
 * drawChart builds the renderer and the dataset and adds the resulting chart view. values and
 * colors are parallel lists: entry i holds the points and per-point colours of series i.
 * mSeriescolors sets both the line colour of each series and how many series are drawn, and the
 * title bar's left image closes the screen.
 */
package cn.com.ralvalor.app.ui.mine.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseActivity;
import cn.com.ralvalor.app.widget.CommonTitleBar;

import com.ab.view.chart.CategorySeries;
import com.ab.view.chart.ChartFactory;
import com.ab.view.chart.PointStyle;
import com.ab.view.chart.XYMultipleSeriesDataset;
import com.ab.view.chart.XYMultipleSeriesRenderer;
import com.ab.view.chart.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.List;

public class EnergyMeterActivity extends BaseActivity {

    private View topView;

    private CommonTitleBar m_titleBar;

    private LinearLayout linearlayout;

    private List<double[]> values;  // 自定义的数据源
    private List<int[]> colors;  //自定义颜色的数据源
    private XYMultipleSeriesRenderer renderer;  //多系列渲染器
    private int[] mSeriescolors;  //线条颜色数组

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_energymeter);
    }

    @Override
    public void initView() {

        findviewById();
        // initValues must run before drawChart, which reads values, colors and mSeriescolors and
        // would hit null fields otherwise.
        initValues();  //数据源
        drawChart();   //进行图像绘制
        m_titleBar.setTitle("能量表");
        m_titleBar.setLeftImageVisible(true);
        m_titleBar.setLeftImageClick(new CommonTitleBar.OnLeftImageClick() {
            @Override
            public void onClickLeftImage() {
                finish();
            }
        });

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    public void onClick(View v) {

    }

    public void findviewById() {
        topView = findViewById(R.id.topView);

        m_titleBar = (CommonTitleBar) findViewById(R.id.m_titleBar);

        linearlayout = (LinearLayout) findViewById(R.id.chart);

    }


    private void initValues() {
        values = new ArrayList<double[]>();
        colors = new ArrayList<int[]>();

        values.add(new double[]{1200, 1405, 1302, 1380, 1480, 1187, 1480, 3810, 1800, 4580, 4800, 2710});
        // One colour per point, same length as the values array above; only the fifth point (index
        // 4) is given green, every other point blue.
        colors.add(new int[]{Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE, Color.GREEN, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE, Color.BLUE});

        // A one-element array, so drawChart builds exactly one series renderer and one series,
        // reading only values.get(0) and colors.get(0).
        mSeriescolors = new int[]{Color.rgb(105, 105, 105)};
    }

    private void drawChart() {
        renderer = new XYMultipleSeriesRenderer();
        //渲染器设置
        int length = mSeriescolors.length;
        // Each entry of mSeriescolors gets its own renderer with square points, so the renderer
        // count always equals the series count built in the second loop.
        for (int i = 0; i < length; i++) {
            XYSeriesRenderer r = new XYSeriesRenderer();
            r.setColor(mSeriescolors[i]);
            r.setPointStyle(PointStyle.SQUARE);
            r.setLineWidth(2);
            r.setChartValuesTextSize(16);
            renderer.addSeriesRenderer(r);
        }

        renderer.setAxisTitleTextSize(16);
        renderer.setChartTitleTextSize(25);
        renderer.setLabelsTextSize(15);
        // Zero automatic X labels, so only the text labels added below appear along the X axis.
        renderer.setXLabels(0);

        //X轴上显示字符
        renderer.addXTextLabel(1, "09.05");
        renderer.addXTextLabel(2, "10.05");
        renderer.addXTextLabel(3, "11.05");
        renderer.addXTextLabel(4, "12.05");
        renderer.addXTextLabel(5, "01.05");
        renderer.addXTextLabel(6, "03.05");
        renderer.addXTextLabel(7, "05.05");
        renderer.addXTextLabel(8, "06.05");
        renderer.addXTextLabel(9, "07.05");
        renderer.addXTextLabel(10, "08.05");
        renderer.addXTextLabel(11, "09.05");
        renderer.addXTextLabel(12, "10.05");
        renderer.addXTextLabel(13, "时间");
        renderer.addXTextLabel(14, "11");
        // This text label sits at 6000, the top of the Y range set below, and serves as the axis
        // caption with its line break.
        renderer.addYTextLabel(6000, "热量值\n(千卡)");
        renderer.setXAxisMin(0);
        // Only x from 0 to 7 is visible at first; with pan limits of 0 to 14 on X and panning
        // allowed on X only, the user drags sideways to reach the later labels up to 14.
        renderer.setXAxisMax(7);
        renderer.setYAxisMin(0);
        renderer.setYAxisMax(6000);//Y轴范围0-6000
        renderer.setAxesColor(Color.rgb(105, 105, 105));  //坐标轴颜色
        renderer.setXLabelsColor(Color.rgb(105, 105, 105));  // X数据标签颜色
        renderer.setYLabelsColor(0, Color.rgb(105, 105, 105));   // Y数据标签颜色
        renderer.setLabelsColor(Color.BLACK);  //设置数据标签颜色
        renderer.setTextTypeface("sans_serif", Typeface.BOLD);
        renderer.setYLabels(6);  //Y轴标签个数
        renderer.setPanEnabled(true, false); //图像是否可以拖动
        renderer.setZoomEnabled(false, false);   //图像是否可以缩放
        renderer.setDisplayChartValues(true);
        renderer.setPanLimits(new double[]{0, 14, 0, 0});
        renderer.setDisplayValue0(true);
        XYMultipleSeriesDataset mXYMultipleSeriesDataset = new XYMultipleSeriesDataset();
        // New data series rendering, you can add multiple
        for (int i = 0; i < length; i++) {
            CategorySeries series = new CategorySeries("");
            double[] v = values.get(i);
            int[] c = colors.get(i);

            int seriesLength = v.length;
            // Walks the values by index and takes the colour at the same index, so colors.get(i)
            // must be at least as long as values.get(i) or this throws
            // ArrayIndexOutOfBoundsException.
            for (int k = 0; k < seriesLength; k++) {
                series.add(v[k], c[k], null);  //自定义节点颜色设置
            }

            mXYMultipleSeriesDataset.addSeries(series.toXYSeries());
        }

        renderer.setApplyBackgroundColor(true);  //背景颜色
        renderer.setBackgroundColor(Color.rgb(222, 222, 200));
        // The margin area uses the same colour as the plot background, so the whole chart shows as
        // one block.
        renderer.setMarginsColor(Color.rgb(222, 222, 200));
        //margins: top, left, bottom and right
        renderer.setMargins(new int[]{120, 80, 80, 30});
        // Built only after the dataset and renderer are complete, then added as a child of the
        // chart layout.
        View chart = ChartFactory.getLineChartView(this, mXYMultipleSeriesDataset, renderer);
        linearlayout.addView(chart);
    }
}
