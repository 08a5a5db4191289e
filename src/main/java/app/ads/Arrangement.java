package app.ads;

import androidx.core.math.MathUtils;

/**
 * 表示由小、中、大项目组成的组合。
 * Arrangement用于存储各种项目在一行或一列中的排列方式。
 * 使用{@link #findBest}方法来查找所需的排列方式。
 * <p>
 * <pre>
 * +------S-----S-----S------+-----M------M------+-------L--------+
 * |                         |                   |                |
 * +-------------------------+-------------------+----------------+
 * |<---- smallSize ----->|<---- mediumSize ---->|<-- largeSize ->|
 * |<------------------- targetSize ------------------>|        |
 * </pre>
 */

public final class Arrangement {
    public float largeSize;
    public final int largeCount;
    public final int priority;
    public int smallCount;
    public float smallSize;
    public final float cost;
    public int mediumCount;
    public float mediumSize;

    /**
     * smallSize is clamped to [ij, j] first. adjust then fits the sizes to v3, and cost measures
     * the distance of largeSize from v1.
     */
    public Arrangement(int i, float jh, float ij, float j, int k, float f1, int l, float v1, int v2, float v3) {
        priority = i;
        smallSize = MathUtils.clamp(jh, ij, j);
        smallCount = k;
        mediumSize = f1;
        mediumCount = l;
        largeSize = v1;
        largeCount = v2;
        adjust(v3, ij, j, v1);
        cost = computeCost(v1);
    }

    /**
     * Tries every combination of large, medium and small counts. priority rises 1, 2, 3…, so later
     * combinations pay more per unit of error. Returns immediately on zero cost and keeps the
     * earlier of two equal costs.
     */
    public static Arrangement findBest(float l, float jh, float ij, float j, int[] intv1, float f1, int[] intv2, float v1, int[] intv3) {
        Arrangement arrangement = null;
        int priority = 1;
        for (int i : intv3) {
            for (int j1 : intv2) {
                for (int j2 : intv1) {
                    Arrangement im = new Arrangement(priority, jh, ij, j, j2, f1, j1, v1, i, l);
                    if (arrangement == null || im.cost < arrangement.cost) {
                        if (im.cost == 0f) {
                            return im;
                        }
                        arrangement = im;
                    }
                    priority += 1;
                }
            }
        }
        return arrangement;
    }

    public int totalCount() {
        int mediumCount = this.smallCount;
        return mediumCount + this.mediumCount + this.largeCount;
    }

    @Override
    public String toString() {
        return "Arrangement [priority=" + priority +
                ", smallCount=" + smallCount +
                ", smallSize=" + smallSize +
                ", mediumCount=" + mediumCount +
                ", mediumSize=" + mediumSize +
                ", largeCount=" + largeCount +
                ", largeSize=" + largeSize +
                ", cost=" + cost +
                "]";
    }

    public final float computeSize(float targetSize, int smallCount, float smallSize, int mediumCount, int largeCount) {
        /*
        目标大小 = 小数量 * 小尺寸 + 中数量 * (小尺寸 + 大尺寸) / 2 + 大数量 * 大尺寸，
        由此解出大尺寸。
         */
        float halfMedium = mediumCount / 2f;
        // For example, target 100 with 2 small of 10, 2 medium and 1 large gives (100 - 3*10)/2 =
        // 35.
        return (targetSize - (smallCount + halfMedium) * (smallCount > 0 ? smallSize : 0f))
                / (largeCount + halfMedium);
    }

    public final float computeCost(float f) {
        // An invalid arrangement gets Float.MAX_VALUE, so findBest never prefers it over a valid
        // one.
        if (!isValid()) return Float.MAX_VALUE;
        return Math.abs(f - largeSize) * priority;
    }

    public final void adjust(float targetSize, float ij, float j, float f1) {
        float v = targetSize - computeWeightedSum();
        // Spreads the gap evenly over the small items, but stops at the upper bound j or the lower
        // bound ij.
        if (smallCount > 0f && v > 0f) {
            smallSize += Math.min(v / smallCount, j - smallSize);
        } else if (smallCount > 0f && v < 0f) {
            smallSize += Math.max(v / smallCount, ij - smallSize);
        }

        smallSize = smallCount > 0f ? smallSize : 0f;
        largeSize = computeSize(targetSize, smallCount, smallSize, mediumCount, largeCount);
        mediumSize = (largeSize + smallSize) / 2f;

        // Moves size between medium and large to pull largeSize toward f1, capped at 10% of the
        // total medium width.
        if (mediumCount > 0f && largeSize != f1) {
            float f = (f1 - largeSize) * largeCount;
            float diff = Math.min(Math.abs(f), 0.1f * mediumSize * mediumCount);
            if (f > 0f) {
                mediumSize -= diff / mediumCount;
                largeSize += diff / largeCount;
            } else {
                mediumSize += diff / mediumCount;
                largeSize -= diff / largeCount;
            }
        }
    }

    public final float computeWeightedSum() {
        return (largeSize * largeCount) + (mediumSize * mediumCount) + (smallSize * smallCount);
    }

    public final boolean isValid() {
        // Only the size order among groups that are present is checked. Medium and large without
        // small always pass.
        if (largeCount > 0f && smallCount > 0f && mediumCount > 0f) {
            return largeSize > mediumSize && mediumSize > smallSize;
        } else if (largeCount > 0f && smallCount > 0f) {
            return largeSize > smallSize;
        }
        return true;
    }

}
