/*
 * Keeps a timestamped list of integer readings with the lowest and highest values seen. add stamps
 * each value with the current Date and widens the bounds, which never shrink. recent returns the
 * newest entries, and smooth averages each reading with up to three before it and scales the
 * result by those bounds. The list is copy-on-write, so readers iterate a snapshot while add runs.
 */
package xin.lv.jiance.chart;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import xin.lv.jiance.entity.Measurement;

class MeasurementStore {
    private final CopyOnWriteArrayList<Measurement<Integer>> measurements = new CopyOnWriteArrayList<>();
    /**
     * The bounds start at opposite extremes, so the first add sets both to that reading.
     */
    private int minValue = Integer.MAX_VALUE;
    private int maxValue = Integer.MIN_VALUE;

    void add(int measurement) {
        final Measurement<Integer> value = new Measurement<>(new Date(), measurement);
        measurements.add(value);
        if (measurement < minValue) {
            minValue = measurement;
        }
        if (measurement > maxValue) {
            maxValue = measurement;
        }
    }

    /**
     * When count is at least the size, the live list is returned rather than a copy, so later adds
     * appear in it.
     */
    CopyOnWriteArrayList<Measurement<Integer>> recent(int count) {
        if (count < measurements.size()) {
            // size 10, count 3 gives subList(7, 10): indices 7 to 9, the newest three.
            return new CopyOnWriteArrayList<>(measurements.subList(measurements.size() - count, measurements.size()));
        }
        return measurements;
    }


    /**
     * Throws IndexOutOfBoundsException when no reading has been added.
     */
    Date lastTimestamp() {
        return measurements.get(measurements.size() - 1).timestamp;
    }

    CopyOnWriteArrayList<Measurement<Float>> smooth() {
        final int windowSize = 4;
        final CopyOnWriteArrayList<Measurement<Float>> newMeasurements = new CopyOnWriteArrayList<>();
        for (int i = 0; i < measurements.size(); i++) {
            int measurement = 0;
            for (int j = 0; j < windowSize; j++) {
                // Indices below zero clamp to 0, so early readings reuse the first one: at i 1 the
                // window is readings 1, 0, 0 and 0.
                measurement += measurements.get(Math.max(0, i - j)).measurement;
            }

            // The window average is scaled with the stored min and max: average 5, min 2, max 8
            // gives 0.5. While min equals max every average is min, which gives 0.
            newMeasurements.add(new Measurement<>(measurements.get(i).timestamp, (measurement / ((float) windowSize) - minValue) / Math.max(1, maxValue - minValue)));
        }
        return newMeasurements;
    }
}
