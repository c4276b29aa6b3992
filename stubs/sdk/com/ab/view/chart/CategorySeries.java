// Stand-in for the chart library's category series: values placed at x = 1, 2, 3, ...
package com.ab.view.chart;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
	private final List<Double> values = new ArrayList<Double>();
	private final List<Integer> colors = new ArrayList<Integer>();

	/**
	 * The title is ignored here; the library's series keeps it.
	 */
	public CategorySeries(String title) {
	}

	public void add(double value, int color, String category) {
		values.add(value);
		colors.add(color);
	}

	public XYSeries toXYSeries() {
		XYSeries series = new XYSeries();
		for (int i = 0; i < values.size(); i++) {
			series.add(i + 1, values.get(i), colors.get(i));
		}
		return series;
	}
}
