/*
 * Finds how many small, medium and large items to place in a row or column, and at what sizes, so
 * that they fill a given space. findBest builds one Arrangement for every combination of the
 * candidate counts. Each constructor clamps the small size, and adjust then solves for sizes that
 * fill the space. computeCost scores how far the large size ended up from its target, and findBest
 * keeps the cheapest candidate.
 */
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
    /**
     * The sizes are set by the constructor and then changed by adjust. Only largeCount, priority
     * and cost stay fixed after construction.
     */
    public float largeSize;
    public final int largeCount;
    public final int priority;
    public int smallCount;
    public float smallSize;
    public final float cost;
    public int mediumCount;
    public float mediumSize;

    /**
     * smallSize is clamped to [minSmallSize, maxSmallSize] first. adjust then fits the sizes to
     * availableSpace, and cost measures the distance of largeSize from targetLargeSize.
     */
    public Arrangement(int priority, float targetSmallSize, float minSmallSize, float maxSmallSize,
                       int smallCount, float targetMediumSize, int mediumCount, float targetLargeSize,
                       int largeCount, float availableSpace) {
        this.priority = priority;
        smallSize = MathUtils.clamp(targetSmallSize, minSmallSize, maxSmallSize);
        this.smallCount = smallCount;
        mediumSize = targetMediumSize;
        this.mediumCount = mediumCount;
        largeSize = targetLargeSize;
        this.largeCount = largeCount;
        adjust(availableSpace, minSmallSize, maxSmallSize, targetLargeSize);
        cost = computeCost(targetLargeSize);
    }

    /**
     * Priority starts at 1 and grows by one for each candidate in loop order, so a later
     * combination's distance is multiplied by a larger number. A strict "<" keeps the earlier
     * candidate on ties. A zero cost ends the search at once, and an empty count array leaves the
     * result null.
     */
    public static Arrangement findBest(float availableSpace, float targetSmallSize, float minSmallSize,
                                       float maxSmallSize, int[] smallCounts, float targetMediumSize,
                                       int[] mediumCounts, float targetLargeSize, int[] largeCounts) {
        Arrangement arrangement = null;
        int priority = 1;
        for (int largeCount : largeCounts) {
            for (int mediumCount : mediumCounts) {
                for (int smallCount : smallCounts) {
                    Arrangement candidate = new Arrangement(priority, targetSmallSize, minSmallSize,
                            maxSmallSize, smallCount, targetMediumSize, mediumCount, targetLargeSize,
                            largeCount, availableSpace);
                    if (arrangement == null || candidate.cost < arrangement.cost) {
                        if (candidate.cost == 0f) {
                            return candidate;
                        }
                        arrangement = candidate;
                    }
                    priority += 1;
                }
            }
        }
        return arrangement;
    }

    public int totalCount() {
        return this.smallCount + this.mediumCount + this.largeCount;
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

    /**
     * Example: targetSize 100, two small items of 10, two medium and one large give halfMedium 1
     * and (100 - 3*10)/(1+1) = 35. Check: 20 + 2*(10+35)/2 + 35 = 100.
     */
    public final float computeSize(float targetSize, int smallCount, float smallSize, int mediumCount, int largeCount) {
        /*
        目标大小 = 小数量 * 小尺寸 + 中数量 * (小尺寸 + 大尺寸) / 2 + 大数量 * 大尺寸，
        由此解出大尺寸。
         */
        float halfMedium = mediumCount / 2f;
        return (targetSize - (smallCount + halfMedium) * (smallCount > 0 ? smallSize : 0f))
                / (largeCount + halfMedium);
    }

    public final float computeCost(float targetLargeSize) {
        // An arrangement whose sizes break the small < medium < large order gets the maximum cost,
        // so findBest only keeps it when no valid candidate exists.
        if (!isValid()) return Float.MAX_VALUE;
        return Math.abs(targetLargeSize - largeSize) * priority;
    }

    public final void adjust(float targetSize, float minSmallSize, float maxSmallSize, float targetLargeSize) {
        // v is the space still free, or overfilled when negative, at the current sizes. Example:
        // target 100, two small items at 10 with max 15, and a sum of 90 give v = 10 and a 5 step
        // each, capped to reach exactly 15.
        float v = targetSize - computeWeightedSum();
        // Spreads the gap evenly over the small items, but stops at the upper bound maxSmallSize or
        // the lower bound minSmallSize.
        if (smallCount > 0f && v > 0f) {
            smallSize += Math.min(v / smallCount, maxSmallSize - smallSize);
        } else if (smallCount > 0f && v < 0f) {
            smallSize += Math.max(v / smallCount, minSmallSize - smallSize);
        }

        smallSize = smallCount > 0f ? smallSize : 0f;
        largeSize = computeSize(targetSize, smallCount, smallSize, mediumCount, largeCount);
        // Medium is set to the mean of small and large because computeSize assumes that mean when
        // it solves for largeSize.
        mediumSize = (largeSize + smallSize) / 2f;

        // Moves size between medium and large to pull largeSize toward targetLargeSize, capped at
        // 10% of the total medium width.
        if (mediumCount > 0f && largeSize != targetLargeSize) {
            // Example: large 35 aiming at 40 (count 1) and two medium at 22.5 give f = 5, a cap of
            // 0.1*22.5*2 = 4.5, medium 20.25 and large 39.5. The total stays at 100 because the
            // medium total loses exactly what the large total gains.
            float f = (targetLargeSize - largeSize) * largeCount;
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

    /**
     * With no small items the result is always true. Medium only joins the check when all three
     * counts are positive.
     */
    public final boolean isValid() {
        if (largeCount > 0f && smallCount > 0f && mediumCount > 0f) {
            return largeSize > mediumSize && mediumSize > smallSize;
        } else if (largeCount > 0f && smallCount > 0f) {
            return largeSize > smallSize;
        }
        return true;
    }

}
