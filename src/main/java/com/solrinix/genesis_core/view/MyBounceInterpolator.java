package com.solrinix.genesis_core.view;

import android.view.animation.Interpolator;

/**
 * A bounce: the value shoots up to 1 and swings around it, the swings dying away. The amplitude sets
 * how fast they die away (smaller = faster), the frequency how many swings there are.
 */
public class MyBounceInterpolator implements Interpolator {
    private final double amplitude;
    private final double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // The value starts at 0 (1 - 1·cos 0) and tends to 1. For example, with amplitude 0.2 and
        // frequency 20 at time 1: 1 - 0.0067·0.408 ≈ 0.997. An amplitude of 0 gives NaN at time 0.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
