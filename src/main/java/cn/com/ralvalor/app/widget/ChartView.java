/*
 * Draws a line chart of an int array inside an area inset by the margin fields. onDraw does
 * nothing until setData supplies a non-empty array; then it rebuilds the paints, stores the plot
 * size and step width in shared fields, and calls lineDraw. lineDraw draws the axes, five fixed
 * labels, the segments, then the markers and value texts through drawPaintType and YCoord. Values
 * map onto a 0 to 300 scale, and setters only store fields, so changes show on the next redraw.
 */
package cn.com.ralvalor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 
 *折线图
 *
 */
public class ChartView extends View {

	public ChartView(Context contex, AttributeSet attrs) {
		super(contex, attrs);

	}

	public ChartView(Context context) {
		super(context);
	}

	public ChartView(Context context, int[] values) {
		super(context);
		setData(values);
	}

	private int lineColor = Color.BLACK;// xy轴线颜色
	private float lineWith = 2;// xy轴宽度 单位是像素
	private int textSize = 11;
	private int textColor = Color.BLACK;//xy字体的颜色
	private int leftMargins = 50;// 左边距
	private int rightMargins = 20;//右边距
	private int buttomMargins = 10;//下边距
	private int topMargins = 10;//上边距

	private boolean hasYLine = true;// 是否绘制Y轴线
	private boolean hasXLine = true;// 是否绘制x轴线
	private boolean hasYdata = true;// 是否绘制y轴数据
	private boolean hasXScale = true;//x 轴尺度

	private int dataPaintColor = Color.RED;// 线色
	private int datapaintWidth = 3; // 线宽
	private int paintDataType;// 线形，1为圆圈空心，2为圆圈实心 3为方形空心 4为方形实心 5为3D球形
	private int[] data;// y轴数据

	/**
	 * Only paintLine, paintText, dottedLine and dataPaint are created, in initPaint; lineDraw uses
	 * five of the others only for the length of its paints array.
	 */
	private Paint paintLine, paintText, dataPaint, dottedLine, paintHong,
			paintLu, paintZi, paintJu, paintHuang, paintShenHe;

	private String Title;
	private float XScale;// x轴尺度
	private int XLength;// x轴长度
	private int YScale; // y轴尺度
	private int YLength;// y轴长度

	/**
	 * Example: a 400x200 view with default margins gives XLength 330 and YLength 180, and ten
	 * values give XScale 33.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data != null && data.length > 0) {
			initPaint();
			YLength = getHeight() - buttomMargins - topMargins;
			XLength = getWidth() - leftMargins - rightMargins;
			XScale = (float) XLength / data.length;// 每格尺度长度
			// The widened rightMargins persists in the field and only affects later draws, since
			// XLength is already computed.
			if (getRight() < XScale) {
				rightMargins = (int) (XScale + 10);
			}
			lineDraw(canvas);
		}
	}

	private void lineDraw(Canvas canvas) {
		if (isHasYLine()) {// y轴线条
			canvas.drawLine(leftMargins, YLength + topMargins, leftMargins,
					topMargins, paintLine);
		}

		if (isHasXLine()) {// x轴线条

			canvas.drawLine(leftMargins, YLength + topMargins, XLength
					+ leftMargins, YLength + topMargins, paintLine);

		}
		Paint[] paints = new Paint[] { paintShenHe, paintZi, paintHong,
				paintJu, paintHuang };
		// Each label sits mid-way in one sixth of the plot height: with YLength 180 and topMargins
		// 10 they land at y 25, 55, 85, 115 and 145, with 1000 at the top.
		String[] names = new String[] { "1000", "2000", "3000", "4000", "5000" };
		float space = YLength / 6.0f;
		for (int i = 0; i < paints.length; i++) {
			canvas.drawText(names[i], leftMargins - 50, space * (i + 1)
					 - space / 2 + topMargins, paintText);
		}

		// 画折线及x轴刻度
		Path path = new Path();
		// Point i sits at x = leftMargins + (i + 1) * XScale, so with XScale 33 ten points span x
		// 83 to 380, the right end of the x axis.
		for (int i = 0; i * XScale <= XLength && i < data.length; i++) {

			try {
				if (isHasXScale()) {// x轴刻度
					canvas.drawText(String.valueOf(i), leftMargins
							+ (i + 1) * XScale - 2, topMargins + YLength + 10,
							paintText);
				}

				// Each segment joins point i - 1 to point i, so n values give n - 1 segments.
				if (i > 0) {
					canvas.drawLine(leftMargins + (i) * XScale,
							YCoord(getData()[i - 1]), leftMargins + (i + 1)
									* XScale, YCoord(getData()[i]),
							dataPaint);
				}
			} catch (Exception e) {
			}
		}
		// A second pass draws markers and values on top of every segment.
		for (int i = 0; i * XScale <= XLength && i < data.length; i++) {
			try {

				drawPaintType(canvas, leftMargins + (i + 1) * XScale,
						YCoord(getData()[i]), 2, dataPaint);
				// Values above 280 sit near the top, so their text goes below the point by
				// YLength/300*20 (12 pixels when YLength is 180); others go above by 6 pixels.
				if (isHasYdata()) {// 画Y坐标
					canvas.drawText(String.valueOf(getData()[i]),
							leftMargins + (i + 1) * XScale - XScale / 2,
							getData()[i] > 280 ? YCoord(getData()[i])
									+ YLength / 300.0f * 20.0f : YCoord(getData()[i])
									- YLength / 300.0f * 10.0f, paintText);
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * 根据画笔风格绘点
	 * 
	 * @param canvas
	 */
	protected void drawPaintType(Canvas canvas, float x, float y, float r,
			Paint paint) {
		RadialGradient mRadialGradient;
		// paintDataType starts at 0, which matches no case, so no marker is drawn until
		// setDataPaintType sets 1 to 5.
		switch (getPaintDataType()) {

		/**
		 * 圆圈空心
		 */
		case 1:
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(x, y, r, paint);
			break;

		/**
		 * 圆圈实心
		 */
		case 2:
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(x, y, r, paint);
			break;

		/**
		 * 正方形空心
		 */
		case 3:
			paint.setStyle(Paint.Style.STROKE);
			// A fixed 4-pixel square around the point; r is not used.
			canvas.drawRect(new Rect((int) x - 2, (int) y + 2, (int) x + 2,
					(int) y - 2), paint);

			break;

		/**
		 * 正方形实心
		 */
		case 4:
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(new Rect((int) x - 2, (int) y + 2, (int) x + 2,
					(int) y - 2), paint);

			break;

		/**
		 * 3D球体
		 */
		case 5:
			paint.setStyle(Paint.Style.FILL);

			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// Thirteen evenly spaced colors keep the ball white to three quarters of its radius
			// and red from about five sixths outward.
			mRadialGradient = new RadialGradient(x, y, 6, new int[] {
					Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE,
					Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE,
					Color.WHITE, Color.WHITE, Color.RED, Color.RED, Color.RED },
					null, Shader.TileMode.REPEAT);

			paint.setShader(mRadialGradient);
			canvas.drawCircle(x, y, 6, paint);
			// Clearing the shader keeps later drawing with this paint free of the gradient.
			paint.setShader(null);
			break;
		}

	}

	/**
	 * 转化Y坐标
	 * 
	 * @param y0
	 * @return
	 */
	private int YCoord(int y0) {
	// Values above 300 pin to topMargins; others map at YLength/300 pixels per unit up from the
	// axis, truncated: with YLength 180 and topMargins 10, the value 150 gives 190 - 90 = 100.
	if (y0>300){
		return YLength  +topMargins- YLength;
	}	
	return(int) (YLength +topMargins- y0 * (YLength / 300.0f));

	}

	/**
	 * 初始化画笔
	 */
	private void initPaint() {

		// Runs on every onDraw, so fresh paints pick up the current fields each frame.
		paintLine = new Paint();// 坐标轴画笔
		paintLine.setStyle(Paint.Style.STROKE);
		paintLine.setAntiAlias(true);
		// A color of 0 falls back to black, and a width of 0 keeps the Paint default.
		if (getLineColor() != 0) {
			paintLine.setColor(getLineColor());
		} else
			paintLine.setColor(Color.BLACK);
		if (getLineWith() != 0)
			paintLine.setStrokeWidth(getLineWith());

		paintText = new Paint();// 坐标字画笔
		paintText.setStyle(Paint.Style.STROKE);
		paintText.setAntiAlias(true);
		paintText.setColor(getTextColor());
		paintText.setTextSize(getTextSize());

		dottedLine = new Paint();// 绘制虚线画笔
		dottedLine.setColor(Color.rgb(89, 187, 241));
		dottedLine.setAntiAlias(true);

		// setAlpha must follow setColor, which also replaces the alpha.
		dottedLine.setAlpha(100);

		dataPaint = new Paint();// 数据线画笔
		dataPaint.setAntiAlias(true);
		dataPaint.setColor(getDataPaintColor());
		dataPaint.setStrokeWidth(getDatapaintWidth());

	}

	public int[] getData() {
		return data;
	}

	/**
	 * Keeps the caller's array itself and does not request a redraw.
	 */
	public void setData(int[] data) {
		this.data = data;
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public float getLineWith() {
		return lineWith;
	}

	public void setLineWith(int lineWith) {
		this.lineWith = lineWith;
	}

	public void setDataPaintColor(int dataPaintColor) {

		this.dataPaintColor = dataPaintColor;
	}

	public int getDataPaintColor() {

		return dataPaintColor;
	}

	public void setDatapaintWidth(int wid) {

		this.datapaintWidth = wid;
	}

	public int getDatapaintWidth() {

		return datapaintWidth;
	}

	public int getPaintDataType() {
		return paintDataType;
	}

	public void setDataPaintType(int paintDataType) {

		this.paintDataType = paintDataType;
	}

	public boolean isHasYLine() {
		return hasYLine;
	}

	public void setHasYLine(boolean hasYLine) {
		this.hasYLine = hasYLine;
	}

	public boolean isHasXLine() {
		return hasXLine;
	}

	public void setHasXLine(boolean hasXLine) {
		this.hasXLine = hasXLine;
	}

	public float getXScale() {
		return XScale;
	}

	/**
	 * onDraw recomputes XScale, XLength and YLength whenever data is non-empty, overwriting values
	 * set here.
	 */
	public void setXScale(float xScale) {
		XScale = xScale;
	}

	public int getXLength() {
		return XLength;
	}

	public void setXLength(int xLength) {
		XLength = xLength;
	}

	public int getYScale() {
		return YScale;
	}

	public void setYScale(int yScale) {
		YScale = yScale;
	}

	public int getYLength() {
		return YLength;
	}

	public void setYLength(int yLength) {
		YLength = yLength;
	}

	public boolean isHasYdata() {
		return hasYdata;
	}

	public void setHasYdata(boolean hasYdata) {
		this.hasYdata = hasYdata;
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public boolean isHasXScale() {
		return hasXScale;
	}

	public void setHasXScale(boolean hasXScale) {
		this.hasXScale = hasXScale;
	}

	public int getLeftMargins() {
		return leftMargins;
	}

	public void setLeftMargins(int leftMargins) {
		this.leftMargins = leftMargins;
	}

	public int getRightMargins() {
		return rightMargins;
	}

	public void setRightMargins(int rightMargins) {
		this.rightMargins = rightMargins;
	}

	public int getButtomMargins() {
		return buttomMargins;
	}

	public void setButtomMargins(int buttomMargins) {
		this.buttomMargins = buttomMargins;
	}

	public int getTopMargins() {
		return topMargins;
	}

	public void setTopMargins(int topMargins) {
		this.topMargins = topMargins;
	}

}
