/*
 * Chart ranges the calories screen can show: daily, weekly or monthly columns.
 */
package com.brivevex.app.ui.feature.lifeStype.calories;

enum ChartFilter {
    DAY,
    WEEK,
    MONTH
}
