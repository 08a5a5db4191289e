/*
 * Holds a string value and an integer code with an absolute expiry time.
 */
package app.ads;

public class ValueData {
    public String value;
    public int code;
    /**
     * Epoch milliseconds, directly comparable with System.currentTimeMillis().
     */
    public long expired;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // expires one day after creation
        this.expired = System.currentTimeMillis() + 86400000L;
    }

    @Override
    public String toString() {
        return "ValueData{value='" + this.value + "', code=" + this.code + ", expired=" + this.expired + "}";
    }
}
