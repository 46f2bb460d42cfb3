/*
 * Draws a bar chart: an x-axis line, text labels along both axes and one bar for each x label
 * after the first. Each draw that has data rebuilds the origin, step sizes and paints from the
 * current view size in initLayout, then draws the axis, the labels and the bars in that order. Bar
 * tops come from values, at one y step per 100 units above originY.
 */
package xin.lv.jiance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.List;

public class ZhuZhuangTu extends View {

    //留白
    private int margin = 20;
    //坐标轴位于指定位置的左边长度
    private int leftPadding = 30;
    //坐标轴Y点
    private int originY;
    //坐标轴X点
    private int originX;
    //X轴上的坐标点
    private String[] xLabels;
    //Y轴上的坐标点
    private String[] yLabels;
    //Y轴上点之间的距离
    private int yStep;
    //x轴上各点之间的距离
    private int xStep;
    //要显示的数字
    private int[] values;

    //坐标轴画笔
    private Paint axisPaint;
    //坐标轴数字画笔
    private Paint labelPaint;
    //柱状图画笔
    private Paint barPaint;

    private List<Integer> colors;



    /**
     * The line sits 20 px above originY, which is height - 2 * margin, the same y as the bars'
     * bottom edge.
     */
    private void drawXAxis(Canvas canvas, Paint paint) {
        //绘制X轴
        canvas.drawLine(originX + 20, originY - 20, this.getWidth() - margin / 6 + 20, originY - 20, paint);
    }

    /**
     * Bars start at index 1, so bar i takes values[i - 1] and stands at the x of label i; values
     * needs at least xLabels.length - 1 entries.
     */
    private void drawBars(Canvas canvas, Paint paint, int[] number) {
        //为X轴上除第一个以外的每个刻度绘制一个柱图
        for (int index = 1; index <= xLabels.length - 1; index++) {
            int temp = originX + xStep * index;
            // Each bar is 25 px wide, from 20 px left of its label position to 5 px right of it.
            canvas.drawRect(new RectF(temp - 20, valueToY(number[index - 1]), temp + 5, this.getHeight() - margin * 2), paint);
        }
    }

    private void drawLabels(Canvas canvas, Paint paint) {
        //绘制X轴坐标点
        for (int index = 0; index <= xLabels.length - 1; index++) {
            paint.setTextAlign(Paint.Align.CENTER);
            int temp = originX + xStep * index;
            // Labels are centred 10 px left of their step position, with the baseline margin / 6 =
            // 3 px above the bottom.
            canvas.drawText(xLabels[index], temp - 10, this.getHeight() - margin / 6, paint);
        }

        //绘制Y轴坐标点
        for (int index = 0; index <= yLabels.length - 1; index++) {
            paint.setTextAlign(Paint.Align.LEFT);
            int temp = originY - yStep * index;
            int left = 0;
            // Shorter labels get a larger inset, so their right ends land closer together; labels
            // longer than four characters get an inset of 0.
            switch (yLabels[index].length()) {
                case 1:
                    left = 28;
                    break;
                case 2:
                    left = 20;
                    break;
                case 3:
                    left = 12;
                    break;
                case 4:
                    left = 5;
                    break;
            }
            // Every label after the first moves margin / 5 = 4 px down.
            int add = index == 0 ? 0 : margin / 5;
            // The x is left + 5 - 10, for example 7 for a three-character label.
            canvas.drawText(yLabels[index], left + margin / 4 - 10, temp + add - 5, paint);
        }
    }


    //将数值从百分比转换为Y轴坐标值
    private float valueToY(int Value) {
        // One yStep stands for 100 units: with yStep 100, a value of 250 is drawn 250 px above
        // originY.
        float distance = (float) Value / 100;
        try {
            return originY - (distance) * yStep;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Runs on every draw once data is given. It needs xLabels and yLabels with at least two
     * entries each, since the steps divide by length - 1. It also needs colors with three color
     * resource ids, for the axis, the labels and the bars.
     */
    public void initLayout() {
        // originX is 50 and originY is height - 20. Example: width 730 with eight x labels gives
        // xStep (730 - 40 - 30) / 7 = 94, and height 540 with six y labels gives yStep 500 / 5 =
        // 100. Paints are rebuilt on every call.
        originX = margin + leftPadding;
        originY = getHeight() - margin;
        Log.d("pwc", "yPoint: " + originY);
        Log.d("pwc", "margin: " + margin);
        Log.d("pwc", "this.getHeight(): " + this.getHeight());
        //求出X轴上的刻度间距，减去leftPadding的原因是坐标值是按照间距XStep排列的
        //         而不是从自定义控件的左边缘开始绘制的排列的，绘制起点距离左边缘有一个leftPadding位置
        xStep = (getWidth() - margin * 2 - leftPadding) / (xLabels.length - 1);

        yStep = (getHeight() - margin * 2) / (yLabels.length - 1);
        Log.d("520", "yScale: " + yStep);

        //初始化坐标轴画笔
        axisPaint = new Paint();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setAntiAlias(true);
        axisPaint.setDither(true);
        axisPaint.setColor(ContextCompat.getColor(getContext(), colors.get(0)));
        axisPaint.setStrokeWidth(1);


        //初始化坐标轴数字画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ContextCompat.getColor(getContext(), colors.get(1)));
        labelPaint.setTextSize(22);

        //初始化柱状图画笔
        barPaint = new Paint();
        barPaint.setColor(ContextCompat.getColor(getContext(), colors.get(2)));
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setDither(true);
        barPaint.setAntiAlias(true);

    }

    public ZhuZhuangTu(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until labels, values and colors are given.
        if (xLabels == null || yLabels == null || values == null || colors == null) {
            return;
        }
        // Must run before drawing, because the origin, step sizes and paints depend on the current
        // size and are set nowhere else.
        initLayout();
        //绘制X轴和labels
        drawXAxis(canvas, axisPaint);
        drawLabels(canvas, labelPaint);
        //绘制柱图
        drawBars(canvas, barPaint, values);
    }
}
