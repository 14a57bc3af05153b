package com.brivevex.app.ui.feature.tabhome.parking.model;

/**
 * One entry of the api/parking list. No screen reads its fields yet.
 */
public class Parking {
}
