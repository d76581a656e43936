/*
 * Holds a fixed minimum and maximum of one type, which toString shows as "min ~ max", for example
 * "0 ~ 10".
 */
package com.evladex.configapi.config;

public class Range<T> {
    private final T minValue;
    private final T maxValue;

    public Range(T minValue, T maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public T getMinValue() {
        return minValue;
    }

    public T getMaxValue() {
        return maxValue;
    }

    @Override
    public String toString() {
        return minValue + " ~ " + maxValue;
    }
}
