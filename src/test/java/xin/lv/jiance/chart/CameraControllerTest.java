/*
 * Plain JUnit tests: one feeds a synthetic pulse through CameraController.beatsPerMinute, and one
 * checks MeasurementStore's smoothing and recent() on a few values.
 */
package xin.lv.jiance.chart;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.junit.Test;

import xin.lv.jiance.entity.Measurement;

public class CameraControllerTest {

    /** A 72 bpm pulse sampled at 30 fps for 15 s, on a brightness that drifts, with some noise. */
    @Test
    public void heartRateOfSyntheticPulse() {
        // The fixed seed 7 makes the noise the same on every run, so the estimate is repeatable.
        Random noise = new Random(7);
        List<Measurement<Float>> samples = new ArrayList<>();
        long start = 1700000000000L;
        for (int i = 0; i < 450; i++) {
            // t is in milliseconds, truncated by integer division. For example, i=1 gives 33, i=2
            // gives 66 and i=449 gives 14966, so 450 samples span 15 s at 30 fps.
            long t = i * 1000L / 30;
            // 72 / 60 gives a 1.2 Hz sine.
            double pulse = Math.sin(2 * Math.PI * 72 / 60.0 * t / 1000.0);
            // The baseline rises from 0 to about 0.4 over the 15 s.
            double drift = 0.4 * t / 15000.0;
            samples.add(new Measurement<>(new Date(start + t), (float) (0.3 + 0.2 * pulse + drift + 0.03 * noise.nextGaussian())));
        }
        // With a tolerance of 3, any estimate from 69 to 75 passes.
        assertEquals(72, CameraController.beatsPerMinute(samples), 3);
    }

    @Test
    public void storeRecentEndsWithTheNewestAndAFlatSignalSmoothsToZero() {
        MeasurementStore store = new MeasurementStore();
        store.add(5);
        store.add(5);
        // Two equal values smooth to 0 at index 1.
        assertEquals(0f, store.smooth().get(1).measurement, 0f);
        store.add(9);
        // After 5, 5, 9, recent(2) gives the last two values, oldest first: 5, then 9.
        List<Measurement<Integer>> recent = store.recent(2);
        assertEquals(2, recent.size());
        assertEquals(5, (int) recent.get(0).measurement);
        assertEquals(9, (int) recent.get(1).measurement);
    }
}
