/*
 * Holds four mutable integer paddings with value-based equality over all four fields, a matching
 * 31-based hash and a readable string form.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Paddings {
    public int top;
    public int start;
    public int end;
    public int bottom;

    public Paddings(int top, int start, int end, int bottom) {
        this.top = top;
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }

    /**
     * Each set bit of mask replaces its argument with 0, e.g. mask 5 (bits 1 and 4) zeroes top and
     * end while start and bottom are kept; the marker argument is not read.
     */
    public Paddings(int top, int start, int end, int bottom, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                (mask & 1) != 0 ? 0 : top,
                (mask & 2) != 0 ? 0 : start,
                (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom
        );
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getTop() {
        return this.top;
    }

    public final void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final void setTop(int top) {
        this.top = top;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Paddings)) {
            return false;
        }

        Paddings other = (Paddings) object;
        if (this.top != other.top) {
            return false;
        }
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        return this.bottom == other.bottom;
    }

    @Override 
    public int hashCode() {
        // Integer.hashCode returns the value itself, so field order matters, e.g. top 1 with the
        // other three at 0 hashes to 29791.
        return ((((Integer.hashCode(this.top) * 31) + Integer.hashCode(this.start)) * 31) + Integer.hashCode(this.end)) * 31 + Integer.hashCode(this.bottom);
    }

    @Override
    public String toString() {
        // Prints the four fields in top, start, end, bottom order under the label shown, not the
        // class name.
        return "PowerSpinnerPaddings(top=" + this.top + ", start=" + this.start + ", end=" + this.end + ", bottom=" + this.bottom + ")";
    }
}
