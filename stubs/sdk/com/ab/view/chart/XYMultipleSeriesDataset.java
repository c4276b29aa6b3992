// Stand-in for the chart library's dataset: the series to draw.
package com.ab.view.chart;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
	final List<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries s) {
		series.add(s);
	}
}
