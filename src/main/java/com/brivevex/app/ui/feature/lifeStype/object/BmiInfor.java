/*
 * Holds a person's weight, height and sex and derives a BMI score; the two-argument constructor
 * leaves sex null.
 */
package com.brivevex.app.ui.feature.lifeStype.object;

import java.io.Serializable;

public class BmiInfor implements Serializable {
    private float weight;
    private int height;
    private String sex;

    public BmiInfor(float weight, int height, String sex) {
        this.weight = weight;
        this.height = height;
        this.sex = sex;
    }

    public BmiInfor(float weight, int height) {
        this.weight = weight;
        this.height = height;
    }

    public int getH() {
        return height;
    }

    public void setH(int height) {
        this.height = height;
    }

    public float getScoreBMI() {
        // Height is divided by 100 before squaring, so it is taken in centimetres: weight 70,
        // height 175 gives 70 / (1.75 × 1.75) ≈ 22.86, while height 0 yields Infinity or NaN
        // rather than an exception.
        return weight / ((height / 100f) * (height / 100f));
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public float getW() {
        return weight;
    }

    public void setW(float weight) {
        this.weight = weight;
    }
}
