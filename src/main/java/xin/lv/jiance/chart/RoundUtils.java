package xin.lv.jiance.chart;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RoundUtils {
      public static float subtractAndRound(float h){
          // Rounds half up to one decimal place. For example, h = 170 gives 65.0.
          return new BigDecimal(h - 105).setScale(1, RoundingMode.HALF_UP).floatValue();
      }


    public static float calcDifferenceRatio(float standardWeight,float weight){
        // Divides by weight. For example, weight 45 and standardWeight 50 give (45 - 50) / 45 =
        // -0.11, rounded to -0.1.
        return new BigDecimal((weight  - standardWeight) / weight).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

}
