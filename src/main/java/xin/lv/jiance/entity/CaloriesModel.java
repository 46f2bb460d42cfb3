/*
 * Holds one food entry's id, name, category, calories, weight and content. All six are strings
 * that start empty. The setters reject null, so the getters never return null. calories and weight
 * are text, not numbers, so any arithmetic on them needs parsing first.
 */
package xin.lv.jiance.entity;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class CaloriesModel {

    @NonNull
    private String id = "";
    @NonNull
    private String name = "";
    @NonNull
    private String category = "";
    @NonNull
    private String calories = "";
    @NonNull
    private String weight = "";
    @NonNull
    private String content = "";

    @NonNull
    public final String getCalories() {
        return this.calories;
    }

    public final void setCalories(@NonNull String calories) {
        // The Kotlin runtime check throws at once on null, which keeps the @NonNull promise of the
        // getter. The "<set-?>" text is only the parameter name shown in that error.
        Intrinsics.checkNotNullParameter(calories, "<set-?>");
        this.calories = calories;
    }

    @NonNull
    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(@NonNull String category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        this.category = category;
    }

    @NonNull
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@NonNull String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NonNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NonNull
    public final String getWeight() {
        return this.weight;
    }

    public final void setWeight(@NonNull String weight) {
        Intrinsics.checkNotNullParameter(weight, "<set-?>");
        this.weight = weight;
    }
}
