package xin.lv.jiance;

/**
 * Styleable arrays that views read by index.
 */
public final class Styleables {
    /**
     * RulerView's attributes, declared in res/values/attrs.xml.
     */
    public static final int[] ATTRS = R.styleable.RulerView;

    private Styleables() {
    }
}
