/*
 * Draws a list of float measurements as a blue line over a white background on a TextureView. draw
 * locks the canvas, finds the list's own lowest and highest values, spaces points evenly along x
 * and places each on y by where its value falls between those bounds, then posts the canvas. It
 * returns early when lockCanvas gives no canvas, as happens before the surface is available.
 */
package xin.lv.jiance.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.TextureView;

import java.util.concurrent.CopyOnWriteArrayList;

import xin.lv.jiance.entity.Measurement;

class TrendRenderer {
    private final TextureView textureView;
    private final Paint linePaint = new Paint();
    private final Paint fillPaint = new Paint();


    TrendRenderer(TextureView textureView) {
        this.textureView = textureView;


        linePaint.setStyle(Paint.Style.STROKE);    //设置为空心
        linePaint.setColor(Color.BLUE);
        linePaint.setAntiAlias(true);              //抗锯齿
        linePaint.setStrokeWidth(2);               //设置粗细

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    void draw(CopyOnWriteArrayList<Measurement<Float>> measurements) {
        final Canvas canvas = textureView.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawPaint(fillPaint);

        final Path path = new Path();

        final float width = canvas.getWidth();
        final float height = canvas.getHeight();


        final int size = measurements.size();
        float maxMeasurement = Float.MIN_VALUE;
        float minMeasurement = Float.MAX_VALUE;
        for (Measurement<Float> measurement : measurements) {
            if (measurement.measurement < minMeasurement) {
                minMeasurement = measurement.measurement;
            }
            if (measurement.measurement > maxMeasurement) {
                maxMeasurement = measurement.measurement;
            }
        }

        // Canvas y grows downward, so larger values are drawn lower: with min 0.2 and max 0.6 on a
        // 100-pixel-high view, 0.4 lands at y 50.
        path.moveTo(0, height * (measurements.get(0).measurement - minMeasurement) / (maxMeasurement - minMeasurement));

        for (int i = 1; i < size; i++) {
            // x is i * width / size, so the last point sits at (size - 1) / size of the width: 4
            // points on 400 pixels land at 0, 100, 200 and 300.
            path.lineTo(i * width / size, height * (measurements.get(i).measurement - minMeasurement) / (maxMeasurement - minMeasurement));
        }
        canvas.drawPath(path, linePaint);
        // Each lockCanvas must be paired with unlockCanvasAndPost to show the frame and release
        // the canvas; the early return skips it only when no canvas was locked.
        textureView.unlockCanvasAndPost(canvas);
    }
}
