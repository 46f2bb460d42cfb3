package xin.lv.jiance.entity;

/**
 * An empty class with no state; only its type carries meaning.
 */
public final class RefreshFoodEvent {
}
