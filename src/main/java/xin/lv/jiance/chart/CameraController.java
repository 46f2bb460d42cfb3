package xin.lv.jiance.chart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.TextureView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import xin.lv.jiance.entity.Measurement;

/**
 * Samples the red level of the camera preview, draws its trend on the graph view and, once enough
 * seconds are sampled, sends the heart rate to the handler as message 4 (an integer string),
 * then message 2. When no beat is found it sends message 3 with the text instead.
 */
public class CameraController {
    private static final int SAMPLE_INTERVAL_MS = 33;
    private static final long MEASURE_MS = 15000;
    private static final int FRAME_WIDTH = 64;
    private static final int FRAME_HEIGHT = 48;
    private static final int GRAPH_SAMPLES = 150;
    /**
     * Half the width of the moving average that is taken off the signal, so slow drift in
     * brightness does not hide the beats.
     */
    private static final long BASELINE_HALF_WINDOW_MS = 500;
    /**
     * Rises closer together than this (above 200 bpm) count as one beat.
     */
    private static final long MIN_BEAT_MS = 300;

    private final TrendRenderer trendRenderer;
    private final Handler mainHandler;
    private final Handler sampler;
    private TextureView preview;
    private CameraSession session;
    private MeasurementStore store;

    private final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            sampler.postDelayed(this, SAMPLE_INTERVAL_MS);
            sample();
        }
    };

    public CameraController(Activity activity, TextureView graphTextureView, Handler mainHandler) {
        this.trendRenderer = new TrendRenderer(graphTextureView);
        this.mainHandler = mainHandler;
        this.sampler = new Handler(activity.getMainLooper());
    }

    public void startPreview(TextureView preview, CameraSession session) {
        stop();
        this.preview = preview;
        this.session = session;
        store = new MeasurementStore();
        session.start();
        sampler.postDelayed(sampleTask, SAMPLE_INTERVAL_MS);
    }

    /**
     * Ends the sampling and releases the camera it started.
     */
    public void stop() {
        sampler.removeCallbacks(sampleTask);
        if (session != null) {
            session.close();
            session = null;
        }
    }

    private void sample() {
        Bitmap frame = preview.getBitmap(FRAME_WIDTH, FRAME_HEIGHT);
        // No frame yet while the camera is still opening.
        if (frame == null) {
            return;
        }
        store.add(redLevel(frame));
        frame.recycle();

        CopyOnWriteArrayList<Measurement<Float>> smoothed = store.smooth();
        if (smoothed.size() < 2) {
            return;
        }
        trendRenderer.draw(new CopyOnWriteArrayList<>(smoothed.subList(Math.max(0, smoothed.size() - GRAPH_SAMPLES), smoothed.size())));

        if (store.lastTimestamp().getTime() - smoothed.get(0).timestamp.getTime() >= MEASURE_MS) {
            stop();
            int bpm = beatsPerMinute(smoothed);
            if (bpm > 0) {
                mainHandler.obtainMessage(4, String.valueOf(bpm)).sendToTarget();
                mainHandler.sendEmptyMessage(2);
            } else {
                mainHandler.obtainMessage(3, "没有检测到心跳").sendToTarget();
            }
        }
    }

    /**
     * The mean red level of the frame, kept as the sum over its pixels: an integer mean would drop
     * the fractions of a level in which the pulse shows, and the store rescales by min and max.
     */
    private static int redLevel(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        int sum = 0;
        for (int pixel : pixels) {
            sum += Color.red(pixel);
        }
        return sum;
    }

    /**
     * Counts the rises of the signal above its moving average and divides the beats by the time
     * between the first and the last rise. Returns 0 when fewer than two rises are found.
     */
    static int beatsPerMinute(List<Measurement<Float>> samples) {
        int n = samples.size();
        float[] detrended = new float[n];
        int from = 0;
        int to = 0;
        double windowSum = 0;
        for (int i = 0; i < n; i++) {
            long t = samples.get(i).timestamp.getTime();
            while (to < n && samples.get(to).timestamp.getTime() <= t + BASELINE_HALF_WINDOW_MS) {
                windowSum += samples.get(to++).measurement;
            }
            while (samples.get(from).timestamp.getTime() < t - BASELINE_HALF_WINDOW_MS) {
                windowSum -= samples.get(from++).measurement;
            }
            detrended[i] = (float) (samples.get(i).measurement - windowSum / (to - from));
        }

        double squares = 0;
        for (float d : detrended) {
            squares += d * d;
        }
        // A rise must cross from below -threshold to above +threshold, so noise around the
        // average is not counted.
        float threshold = (float) (0.3 * Math.sqrt(squares / Math.max(1, n)));

        boolean below = false;
        long firstBeat = -1;
        long lastBeat = -1;
        int beats = 0;
        for (int i = 0; i < n; i++) {
            if (detrended[i] < -threshold) {
                below = true;
            } else if (below && detrended[i] > threshold) {
                below = false;
                long t = samples.get(i).timestamp.getTime();
                if (firstBeat < 0) {
                    firstBeat = t;
                    lastBeat = t;
                } else if (t - lastBeat >= MIN_BEAT_MS) {
                    beats++;
                    lastBeat = t;
                }
            }
        }
        if (beats == 0) {
            return 0;
        }
        return Math.round(beats * 60000f / (lastBeat - firstBeat));
    }
}
