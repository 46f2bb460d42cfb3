/*
 * A LitePal-persisted record of one entry: flag, type, name, calories as an int, weight as text
 * and a time string, plus a long id. flag, type and time start with fixed defaults and name and
 * weight start empty. String setters reject null through the Kotlin runtime check. printModel
 * builds a one-line summary of every field and prints it.
 */
package xin.lv.jiance.entity;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class RecordModel extends LitePalSupport{

    /**
     * LitePal maps a field named id to the table's id column, so it is usually left for the
     * library to fill on save.
     */
    private long id;
    @NonNull
    private String flag = "food";
    @NonNull
    private String type = "breakfast";
    @NonNull
    private String name = "";
    /**
     * calories is an int here, while CaloriesModel and HomeModel keep calories as strings, so
     * moving values between them needs a conversion.
     */
    private int calories;
    @NonNull
    private String weight = "";
    @NonNull
    private String time = "2022-01-01";


    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @NonNull
    public final String getFlag() {
        return this.flag;
    }

    public final void setFlag(@NonNull String flag) {
        Intrinsics.checkNotNullParameter(flag, "<set-?>");
        this.flag = flag;
    }

    @NonNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NonNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final int getCalories() {
        return this.calories;
    }

    public final void setCalories(int calories) {
        this.calories = calories;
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
    public final String getTime() {
        return this.time;
    }

    public final void setTime(@NonNull String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void printModel() {
        StringBuilder sb = new StringBuilder();
        sb.append("RecordModel(");
        sb.append("id=").append(this.id).append(", ");
        sb.append("flag='").append(this.flag).append('\'').append(", ");
        sb.append("type='").append(this.type).append('\'').append(", ");
        sb.append("name='").append(this.name).append('\'').append(", ");
        // calories is printed inside quotes like the string fields, even though it is an int.
        sb.append("calories='").append(this.calories).append('\'').append(", ");
        sb.append("weight='").append(this.weight).append('\'').append(", ");
        sb.append("time='").append(this.time).append('\'');

        // The summary goes to standard output rather than through a logging API.
        System.out.println(sb.toString());
    }
}
