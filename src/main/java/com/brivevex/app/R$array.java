/*
 * Holds the ID of the one array resource, months_array, for lookup through the app's resources.
 */
package com.brivevex.app;

public abstract class R$array {
    public static int months_array = 0x7f030011;
}
