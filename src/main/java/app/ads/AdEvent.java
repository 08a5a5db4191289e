/*
 * Defines a named ad event as an abstract base with six singleton subclasses: Show, Click, Close,
 * LoadFailed, Reward and Skip. Each subclass passes a lowercase key to the base constructor and
 * exposes one shared INSTANCE. Each subclass defines its equality by class alone, and its hash is
 * a fixed constant. A static list gathers some of the instances for callers that walk the events
 * in a fixed order.
 */
package app.ads;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdEvent {
    public static final Companion Companion = new Companion(null);
    /**
     * The list holds four of the six kinds, in the order Show, Click, Close, LoadFailed. Reward
     * and Skip are not in it, so any loop over ALL never reaches them.
     */
    public static final List<AdEvent> ALL = CollectionsKt.listOf(new AdEvent[]{Show.INSTANCE, Click.INSTANCE, Close.INSTANCE, LoadFailed.INSTANCE});
    /**
     * The lowercase key, such as "show" or "load_failed", which differs from the toString label.
     */
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }

    /**
     * The marker argument is ignored, and the call forwards only the name.
     */
    public AdEvent(String name, DefaultConstructorMarker marker) {
        this(name);
    }

    public final String getName() {
        return this.name;
    }

    public static final class Show extends AdEvent {
        public static final Show INSTANCE = new Show();

        public Show() {
            super("show", null);
        }

        /**
         * Any Show instance equals any other, so a separately built Show still matches INSTANCE.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Show)) {
                return false;
            }
            return true;
        }

        /**
         * A constant hash keeps every equal Show in one hash bucket, as equals requires.
         */
        @Override
        public int hashCode() {
            return -687241944;
        }

        /**
         * Gives the capitalized class label "Show", while getName gives the key "show".
         */
        @Override
        public String toString() {
            return "Show";
        }
    }

    /**
     * Click has the same singleton shape as Show, with the key "click".
     */
    public static final class Click extends AdEvent {
        public static final Click INSTANCE = new Click();

        public Click() {
            super("click", null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Click)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 155672765;
        }

        @Override
        public String toString() {
            return "Click";
        }
    }

    /**
     * Close follows the same pattern, with the key "close".
     */
    public static final class Close extends AdEvent {
        public static final Close INSTANCE = new Close();

        public Close() {
            super("close", null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Close)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 155679021;
        }

        @Override
        public String toString() {
            return "Close";
        }
    }

    /**
     * Has no members beyond its two constructors, and the marker one just delegates.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The key uses an underscore, "load_failed", while toString gives "LoadFailed".
     */
    public static final class LoadFailed extends AdEvent {
        public static final LoadFailed INSTANCE = new LoadFailed();

        public LoadFailed() {
            super("load_failed", null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadFailed)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -830693714;
        }

        @Override
        public String toString() {
            return "LoadFailed";
        }
    }

    /**
     * Reward matches only other Reward instances and is left out of ALL.
     */
    public static final class Reward extends AdEvent {
        public static final Reward INSTANCE = new Reward();

        public Reward() {
            super("reward", null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Reward)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 954276506;
        }

        @Override
        public String toString() {
            return "Reward";
        }
    }

    /**
     * Skip, keyed "skip", is likewise missing from ALL.
     */
    public static final class Skip extends AdEvent {
        public static final Skip INSTANCE = new Skip();

        public Skip() {
            super("skip", null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Skip)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -687239254;
        }

        @Override
        public String toString() {
            return "Skip";
        }
    }
}
