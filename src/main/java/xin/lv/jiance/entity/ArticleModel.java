package xin.lv.jiance.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An article: three title lines, a row image (a URI Glide loads) and content, the name of the
 * HTML file in assets.
 */
public class ArticleModel implements Serializable {
    public String title1;
    public String title2;
    public String title3;
    public String img;
    public String content;

    public ArticleModel(String title1, String title2, String title3, String img, String content) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.img = img;
        this.content = content;
    }

    private static ArticleModel article(int n, String title1, String title2, String title3) {
        return new ArticleModel(title1, title2, title3,
                "file:///android_asset/article/a" + n + ".png", "article/a" + n + ".html");
    }

    private static ArticleModel heartRate() {
        return article(1, "认识心率：每分钟跳多少次才正常", "成年人安静时的心率一般在60到100次之间", "心率知识");
    }

    private static ArticleModel restingHeartRate() {
        return article(2, "静息心率越低越好吗", "清晨醒来时的心率最能反映心脏的状态", "心率知识");
    }

    private static ArticleModel bodyFat() {
        return article(3, "体脂率怎么看", "男性和女性的健康体脂范围并不相同", "体脂知识");
    }

    private static ArticleModel healthyWeight() {
        return article(4, "健康体重从哪里来", "体重稳定靠的是长期的饮食和活动习惯", "体重管理");
    }

    private static ArticleModel bmi() {
        return article(5, "算一算你的BMI", "体重除以身高的平方，快速判断体重是否合适", "体重管理");
    }

    private static ArticleModel stress() {
        return article(6, "压力大时心跳为什么会变快", "紧张会让交感神经兴奋，心率随之升高", "压力调节");
    }

    private static ArticleModel exercise() {
        return article(7, "运动时心率控制在多少合适", "用最大心率的百分比找到适合自己的强度", "运动健康");
    }

    /**
     * Fixed articles opened from the page's images (0 to 5) and its "more" button (6).
     */
    public static List<ArticleModel> getData() {
        // Indexes follow this order: 0 is heartRate, and so on up to 6, which is exercise.
        return new ArrayList<>(Arrays.asList(heartRate(), restingHeartRate(), bodyFat(),
                healthyWeight(), bmi(), stress(), exercise()));
    }

    /**
     * 心率 list, shown first.
     */
    public static List<ArticleModel> getData1() {
        // Holds a1, a2 and a6, in that order.
        return new ArrayList<>(Arrays.asList(heartRate(), restingHeartRate(), stress()));
    }

    /**
     * 体重体脂 list.
     */
    public static List<ArticleModel> getData2() {
        return new ArrayList<>(Arrays.asList(bodyFat(), healthyWeight(), bmi()));
    }

    /**
     * 运动减压 list.
     */
    public static List<ArticleModel> getData3() {
        // Holds a7, a6 and a4; the same items appear in the other lists as separate objects.
        return new ArrayList<>(Arrays.asList(exercise(), stress(), healthyWeight()));
    }
}
