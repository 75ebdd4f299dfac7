/*
 * Immutable location fix of latitude, longitude and timestamp, equal to another only when all
 * three match. The constructor takes lat, lon, timestamp, while equals, hashCode and toString
 * handle timestamp first.
 */
package si.garratia.praectice.location;

public final class MyLocation {
    public final double lat;
    public final double lon;
    public final long timestamp;

    public MyLocation(double lat, double lon, long timestamp) {
        this.timestamp = timestamp;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyLocation)) {
            return false;
        }
        MyLocation that = (MyLocation) other;
        if (this.timestamp != that.timestamp) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // bit-based hash below, so equal objects hash equally.
        if (Double.compare(this.lat, that.lat) != 0) {
            return false;
        }
        return Double.compare(this.lon, that.lon) == 0;
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        // Each step folds a 64-bit value into 32 bits by XOR of its two halves, as Long.hashCode
        // does, then multiplies the running total by 31.
        int timeHash = ((int) (time ^ (time >>> 32))) * 31;
        long latBits = Double.doubleToLongBits(this.lat);
        int latHash = (timeHash + ((int) (latBits ^ (latBits >>> 32)))) * 31;
        long lonBits = Double.doubleToLongBits(this.lon);
        return latHash + ((int) (lonBits ^ (lonBits >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MyLocation(timestamp=");
        sb.append(this.timestamp);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lon=");
        sb.append(this.lon);
        sb.append(")");
        return sb.toString();
    }
}
