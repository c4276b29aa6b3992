// Stand-in for the chart library's x/y series: points with an optional colour each.
package com.ab.view.chart;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
	final List<double[]> points = new ArrayList<double[]>();
	final List<Integer> colors = new ArrayList<Integer>();

	void add(double x, double y, Integer color) {
		points.add(new double[]{x, y});
		colors.add(color);
	}
}
