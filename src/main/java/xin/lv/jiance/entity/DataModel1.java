/*
 * A LitePal-persisted record of only age, weight and height. It has public fields and setters that
 * return this, so calls chain.
 */
package xin.lv.jiance.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel1 extends LitePalSupport {
  public int age;
  public float weight;
  public float height;

  public int getAge() {
    return age;
  }

  public float getWeight() {
    return weight;
  }

  public float getHeight() {
    return height;
  }


  public DataModel1 setAge(int age) {
    this.age = age;
    return this;
  }

  public DataModel1 setWeight(float weight) {
    this.weight = weight;
    return this;
  }

  public DataModel1 setHeight(float height) {
    this.height = height;
    return this;
  }


}
