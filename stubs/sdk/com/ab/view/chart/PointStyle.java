// Stand-in for the chart library's point marker style.
package com.ab.view.chart;

public enum PointStyle {
	SQUARE
}
