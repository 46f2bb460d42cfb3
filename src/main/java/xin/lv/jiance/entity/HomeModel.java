/*
 * Describes one list item with an item type and a name fixed at construction, plus mutable icon,
 * id, type, weight, calories and des. type starts as "breakfast" and the other strings start
 * empty. Every string setter rejects null through the Kotlin runtime check, so the getters never
 * return null.
 */
package xin.lv.jiance.entity;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class HomeModel {

    private int icon;
    /**
     * icon and id default to 0 until their setters are called.
     */
    private long id;
    @NonNull
    private final String name;
    /**
     * itemType and name are final with no setters. Only the constructor sets them, so changing
     * either means building a new object.
     */
    private final int itemType;
    @NonNull
    private String type = "breakfast";
    @NonNull
    private String weight = "";
    @NonNull
    private String calories = "";
    @NonNull
    private String des = "";


    /**
     * A null name fails at once.
     */
    public HomeModel(int itemType, @NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.itemType = itemType;
        this.name=name;
    }

    public int getItemType() {
        return itemType;
    }

    public final int getIcon() {
        return this.icon;
    }
    public final void setIcon(int icon) {
        this.icon = icon;
    }

    @NonNull
    public final String getDes() {
        return this.des;
    }


    public final void setDes(@NonNull String des) {
        Intrinsics.checkNotNullParameter(des, "<set-?>");
        this.des = des;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    @NonNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NonNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @NonNull
    public final String getWeight() {
        return this.weight;
    }

    public final void setWeight(@NonNull String weight) {
        Intrinsics.checkNotNullParameter(weight, "<set-?>");
        this.weight = weight;
    }

    @NonNull
    public final String getCalories() {
        return this.calories;
    }

    public final void setCalories(@NonNull String calories) {
        Intrinsics.checkNotNullParameter(calories, "<set-?>");
        this.calories = calories;
    }


}
