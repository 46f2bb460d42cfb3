/*
 * A LitePal-persisted, Serializable record of age, weight and height, plus the strings a, b, c,
 * c1, d, time and time1 and an int title. Being Serializable, it can be written with Java
 * serialization, for example into a Bundle. The fields are public, so they can be set directly as
 * well as through the setters.
 */
package xin.lv.jiance.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    public int age;
    public float weight;
    public float height;
    public String a;
    public String b;
    public String c;
    public String c1;
    public String d;
    public String time;
    public String time1;
    public int title;


    public float getWeight() {
        return weight;
    }

    public String getA() {
        return a;
    }

    public int getAge() {
        return age;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getC1() {
        return c1;
    }

    public String getD() {
        return d;
    }

    public float getHeight() {
        return height;
    }

    public String getTime() {
        return time;
    }

    public String getTime1() {
        return time1;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Each setter returns this instead of void, so a record can be filled in one chain, such as
     * new DataModel().setAge(18).setWeight(50f), before calling save(). LitePal stores the fields
     * as table columns.
     */
    public DataModel setA(String a) {
        this.a = a;
        return this;
    }

    public DataModel setAge(int age) {
        this.age = age;
        return this;
    }

    public DataModel setB(String b) {
        this.b = b;
        return this;
    }

    public DataModel setC(String c) {
        this.c = c;
        return this;
    }

    public DataModel setC1(String c1) {
        this.c1 = c1;
        return this;
    }

    public DataModel setD(String d) {
        this.d = d;
        return this;
    }

    public DataModel setHeight(float height) {
        this.height = height;
        return this;
    }

    public DataModel setTime(String time) {
        this.time = time;
        return this;
    }

    public DataModel setTime1(String time1) {
        this.time1 = time1;
        return this;
    }

    public DataModel setTitle(int title) {
        this.title = title;
        return this;
    }

    public DataModel setWeight(float weight) {
        this.weight = weight;
        return this;
    }


}
