// Stand-in for the chart library's chart style: axes range, labels, colours and margins read by ChartFactory's view.
package com.ab.view.chart;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
	final List<XYSeriesRenderer> seriesRenderers = new ArrayList<XYSeriesRenderer>();
	final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
	final Map<Double, String> yTextLabels = new TreeMap<Double, String>();
	double xMin, xMax = 10, yMin, yMax = 10;
	double[] panLimits;
	boolean panX, displayChartValues, applyBackground;
	int yLabels = 5, axesColor = Color.GRAY, xLabelsColor = Color.GRAY, yLabelsColor = Color.GRAY;
	int labelsColor = Color.BLACK, backgroundColor = Color.WHITE, marginsColor = Color.WHITE;
	float labelsTextSize = 10;
	Typeface typeface = Typeface.DEFAULT;
	int[] margins = {20, 30, 10, 20};

	public void addSeriesRenderer(XYSeriesRenderer r) {
		seriesRenderers.add(r);
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public void addYTextLabel(double y, String text) {
		yTextLabels.put(y, text);
	}

	public void setXAxisMin(double v) {
		xMin = v;
	}

	public void setXAxisMax(double v) {
		xMax = v;
	}

	public void setYAxisMin(double v) {
		yMin = v;
	}

	public void setYAxisMax(double v) {
		yMax = v;
	}

	public void setYLabels(int count) {
		yLabels = count;
	}

	public void setAxesColor(int color) {
		axesColor = color;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	/**
	 * The scale is ignored, so one colour serves every Y label. The library keeps a colour for
	 * each scale.
	 */
	public void setYLabelsColor(int scale, int color) {
		yLabelsColor = color;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public void setTextTypeface(String family, int style) {
		typeface = Typeface.create(family, style);
	}

	/**
	 * The Y flag is ignored here; only X panning is stored and used by the view.
	 */
	public void setPanEnabled(boolean x, boolean y) {
		panX = x;
	}

	public void setPanLimits(double[] limits) {
		panLimits = limits;
	}

	public void setDisplayChartValues(boolean display) {
		displayChartValues = display;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackground = apply;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	// Not drawn by this stand-in: numeric X labels, titles, zoom and zero-value display.
	public void setXLabels(int count) {
	}

	public void setAxisTitleTextSize(float size) {
	}

	public void setChartTitleTextSize(float size) {
	}

	public void setZoomEnabled(boolean x, boolean y) {
	}

	public void setDisplayValue0(boolean display) {
	}
}
