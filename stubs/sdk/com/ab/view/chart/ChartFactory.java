// Stand-in for the chart library's factory: a line chart view that draws axes, labels and each series as a polyline.
package com.ab.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

public class ChartFactory {
	/**
	 * Unlike the library, which first checks that the dataset and renderer hold the same number of
	 * series, this stub checks nothing. A dataset with more series than renderers fails only in
	 * onDraw, at `seriesRenderers.get`.
	 */
	public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		return new LineChartView(context, dataset, renderer);
	}

	private static class LineChartView extends View {
		private final XYMultipleSeriesDataset dataset;
		private final XYMultipleSeriesRenderer r;
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private float lastX;

		LineChartView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
			super(context);
			this.dataset = dataset;
			this.r = renderer;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float left = r.margins[1], top = r.margins[0];
			float right = getWidth() - r.margins[3], bottom = getHeight() - r.margins[2];
			paint.setStyle(Paint.Style.FILL);
			if (r.applyBackground) {
				canvas.drawColor(r.marginsColor);
				paint.setColor(r.backgroundColor);
				canvas.drawRect(left, top, right, bottom, paint);
			}
			paint.setTypeface(r.typeface);
			paint.setTextSize(r.labelsTextSize);
			paint.setStrokeWidth(1);
			paint.setColor(r.axesColor);
			canvas.drawLine(left, bottom, right, bottom, paint);
			canvas.drawLine(left, top, left, bottom, paint);

			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setColor(r.yLabelsColor);
			for (int i = 0; r.yLabels > 0 && i <= r.yLabels; i++) {
				double v = r.yMin + (r.yMax - r.yMin) * i / r.yLabels;
				canvas.drawText(format(v), left - 4, py(v, top, bottom), paint);
			}
			paint.setColor(r.labelsColor);
			for (Map.Entry<Double, String> e : r.yTextLabels.entrySet()) {
				String[] lines = e.getValue().split("\n");
				float y = py(e.getKey(), top, bottom);
				for (int i = 0; i < lines.length; i++) {
					canvas.drawText(lines[i], left - 4, y - (lines.length - 1 - i) * r.labelsTextSize, paint);
				}
			}
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(r.xLabelsColor);
			for (Map.Entry<Double, String> e : r.xTextLabels.entrySet()) {
				if (e.getKey() >= r.xMin && e.getKey() <= r.xMax) {
					canvas.drawText(e.getValue(), px(e.getKey(), left, right), bottom + r.labelsTextSize + 4, paint);
				}
			}

			canvas.save();
			canvas.clipRect(left, 0, right, bottom);
			for (int s = 0; s < dataset.series.size(); s++) {
				XYSeries series = dataset.series.get(s);
				XYSeriesRenderer sr = r.seriesRenderers.get(s);
				Path path = new Path();
				for (int k = 0; k < series.points.size(); k++) {
					double[] p = series.points.get(k);
					if (k == 0) {
						path.moveTo(px(p[0], left, right), py(p[1], top, bottom));
					} else {
						path.lineTo(px(p[0], left, right), py(p[1], top, bottom));
					}
				}
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(sr.lineWidth);
				paint.setColor(sr.color);
				canvas.drawPath(path, paint);
				paint.setStyle(Paint.Style.FILL);
				paint.setTextSize(sr.chartValuesTextSize);
				float half = Math.max(3, sr.lineWidth * 2);
				for (int k = 0; k < series.points.size(); k++) {
					double[] p = series.points.get(k);
					float x = px(p[0], left, right), y = py(p[1], top, bottom);
					Integer color = series.colors.get(k);
					paint.setColor(color != null ? color : sr.color);
					if (sr.pointStyle == PointStyle.SQUARE) {
						canvas.drawRect(x - half, y - half, x + half, y + half, paint);
					}
					if (r.displayChartValues) {
						paint.setColor(sr.color);
						canvas.drawText(format(p[1]), x, y - half - 4, paint);
					}
				}
			}
			canvas.restore();
		}

		// Dragging sideways moves the visible X range, kept within the pan limits.
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (!r.panX) {
				return super.onTouchEvent(event);
			}
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				float width = getWidth() - r.margins[1] - r.margins[3];
				double shift = (lastX - event.getX()) / width * (r.xMax - r.xMin);
				if (r.panLimits != null) {
					shift = Math.min(Math.max(shift, r.panLimits[0] - r.xMin), r.panLimits[1] - r.xMax);
				}
				r.xMin += shift;
				r.xMax += shift;
				invalidate();
			}
			lastX = event.getX();
			return true;
		}

		private float px(double x, float left, float right) {
			return (float) (left + (x - r.xMin) / (r.xMax - r.xMin) * (right - left));
		}

		private float py(double y, float top, float bottom) {
			return (float) (bottom - (y - r.yMin) / (r.yMax - r.yMin) * (bottom - top));
		}

		private static String format(double v) {
			return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
		}
	}
}
