/*
 * Creates a PrecomputedText.Params.Builder from a given TextPaint, which needs API level 28.
 */
package app.ads;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsFactory {
    public static PrecomputedText.Params.Builder createBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
