/*
 * Empty abstract base type that declares no fields or methods of its own.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.home_fragment;

public abstract class WeatherData {
}
