/*
 * JUnit tests that check BodyIndexModel's daily calories, standard weight, fat ratio, BMI and
 * basal metabolism against fixed expected numbers.
 */
package xin.lv.jiance.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BodyIndexModelTest {

    /**
     * Weight is fixed at 50, so weightIdeal alone decides whether the weight is above, at or below
     * the ideal.
     */
    private static int dayKcal(int sex, int age, float weightIdeal) {
        BodyIndexModel model = new BodyIndexModel();
        model.setSex(sex);
        model.setAge(age);
        model.setWeight(50f);
        model.setWeightIdeal(weightIdeal);
        model.calcDayKcal();
        return model.getDayKcal();
    }

    @Test
    public void dayKcalFollowsSexAndAgeBands() {
        // Ideal equal to weight gives the band base. The changes between 29 and 30 show the age
        // band boundaries, for both sex 1 and sex 0.
        assertEquals(1831, dayKcal(1, 17, 50f));
        assertEquals(1733, dayKcal(1, 29, 50f));
        assertEquals(1751, dayKcal(1, 30, 50f));
        assertEquals(1627, dayKcal(0, 17, 50f));
        assertEquals(1477, dayKcal(0, 29, 50f));
        assertEquals(1517, dayKcal(0, 30, 50f));
    }

    @Test
    public void dayKcalTakes300OffAboveTheIdealWeightAndAddsItBelow() {
        // Age 18 with sex 1 gives 1733 at ideal weight (same as age 29). Weight 50 above ideal 45
        // gives 1733 − 300 = 1433, and below ideal 55 gives 1733 + 300 = 2033.
        assertEquals(1433, dayKcal(1, 18, 45f));
        assertEquals(2033, dayKcal(1, 18, 55f));
    }

    @Test
    public void calcRoundsStandardWeightRatioAndBmiHalfUpAndSetsBasalMetabolism() {
        BodyIndexModel model = new BodyIndexModel();
        model.setHeight(170.25f);
        model.setWeight(80f);
        model.calc();
        // The 0.18375 ratio below is then rounded half up to one decimal, giving 0.2.
        assertEquals(65.3f, model.getBzWeight(), 0.0001f);
        // (80 - 65.3) / 80 = 0.18375
        assertEquals(0.2f, model.getBodyFatRatio(), 0.0001f);

        // The same model is reused, and each calc() recomputes from the height and weight set just
        // before it.
        model.setAge(25);
        model.setHeight(170f);
        model.setWeight(70f);
        model.calc();
        // 70 / 1.7² ≈ 24.22, rounded to one decimal gives 24.2.
        assertEquals(24.2f, model.getBmi(), 0.0001f);
        // 15.3 * 70 + 679, before the coefficient
        assertEquals(1750, model.getBasalMetabolism());

        model.setHeight(160f);
        model.setWeight(50f);
        model.calc();
        // 50 / 1.6² ≈ 19.53, rounded to one decimal gives 19.5.
        assertEquals(19.5f, model.getBmi(), 0.0001f);
    }
}
