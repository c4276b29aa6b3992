// Stand-in for the chart library's per-series style.
package com.ab.view.chart;

import android.graphics.Color;

public class XYSeriesRenderer {
	int color = Color.BLUE;
	PointStyle pointStyle;
	float lineWidth = 1;
	float chartValuesTextSize = 10;

	public void setColor(int color) {
		this.color = color;
	}

	public void setPointStyle(PointStyle pointStyle) {
		this.pointStyle = pointStyle;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setChartValuesTextSize(float size) {
		this.chartValuesTextSize = size;
	}
}
