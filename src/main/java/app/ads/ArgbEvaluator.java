package app.ads;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbEvaluator implements TypeEvaluator {

    public static final ArgbEvaluator instance = new ArgbEvaluator();

    public static ArgbEvaluator getInstance() {
        return instance;
    }

    /**
     * This function returns the calculated in-between value for a color
     * interpolating between two endpoint colors. The format of the input
     * and output colors is 0xAARRGGBB. The color channels are interpolated
     * in linear space; if the fraction is 0, startValue is returned, if the
     * fraction is 1, endValue is returned.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value.
     * @param endValue   The end value.
     * @return A color value that is calculated to be the linearly interpolated
     * result, derived by using the fraction parameter.
     */
    public Integer evaluateColor(float fraction, Integer startValue, Integer endValue) {
        // Alpha is interpolated linearly with no gamma; only the RGB channels go through the 2.2
        // power curve.
        final float startA = ((startValue >> 24) & 0xff) / 255f;
        final float endA   = ((endValue   >> 24) & 0xff) / 255f;

        // convert from sRGB to linear
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255f, 2.2);
        float startG = (float) Math.pow(((startValue >>  8) & 0xff) / 255f, 2.2);
        float startB = (float) Math.pow(((startValue      ) & 0xff) / 255f, 2.2);

        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255f, 2.2);
        float endG = (float) Math.pow(((endValue >>  8) & 0xff) / 255f, 2.2);
        float endB = (float) Math.pow(((endValue      ) & 0xff) / 255f, 2.2);

        // compute the interpolated color in linear space
        float a = startA + fraction * (endA - startA);
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to sRGB in the [0..255] range
        a *= 255f;
        // Because the curve is 2.2 in and 1/2.2 out, halfway from black to white is 0.5 in linear
        // space, which maps to about 186, not 128.
        r = (float) Math.pow(r, 1 / 2.2) * 255f;
        g = (float) Math.pow(g, 1 / 2.2) * 255f;
        b = (float) Math.pow(b, 1 / 2.2) * 255f;

        // Channels stay within 0..255 only for fractions in [0,1], and they are combined with OR
        // without masking.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer. Other types throw ClassCastException, and null fails on
        // unboxing.
        return evaluateColor(fraction, (Integer) startValue, (Integer) endValue);
    }

}
