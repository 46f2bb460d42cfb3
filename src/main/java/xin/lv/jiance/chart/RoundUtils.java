package xin.lv.jiance.chart;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RoundUtils {
      public static float subtractAndRound(float h){
          // Rounds half up to one decimal place. For example, h = 170 gives 65.0.
          BigDecimal h2 = new BigDecimal(h - 105);
          float bzWeight = h2.setScale(1, RoundingMode.HALF_UP).floatValue();
          return bzWeight;
      }


    public static float calcDifferenceRatio(float weight,float weightIdeal){
        // Divides by weightIdeal. For example, (45 - 50) / 45 = -0.11 gives -0.1.
        BigDecimal h2 = new BigDecimal((weightIdeal  - weight) / weightIdeal);
          float bodyFatRatio = h2.setScale(1, RoundingMode.HALF_UP).floatValue();
          return bodyFatRatio;
    }

}
