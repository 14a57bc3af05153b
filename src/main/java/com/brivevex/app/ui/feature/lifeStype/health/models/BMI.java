/*
 * Serializable record of one BMI reading: weight, height, the computed index and its date. The
 * no-argument constructor leaves the numbers at 0 and the date null.
 */
package com.brivevex.app.ui.feature.lifeStype.health.models;

import java.io.Serializable;
import java.util.Date;

public class BMI implements Serializable {

    public float weight;
    public float height;
    public float index;
    public Date date;

    public BMI(float weight, float height, float index, Date date) {
        this.weight = weight;
        this.height = height;
        this.index = index;
        this.date = date;
    }

    public BMI(){}
}
