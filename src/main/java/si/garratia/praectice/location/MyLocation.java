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
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyLocation)) {
            return false;
        }
        MyLocation myLocation = (MyLocation) obj;
        if (this.timestamp != myLocation.timestamp) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hashCode below.
        if (Double.compare(this.lat, myLocation.lat) != 0) {
            return false;
        }
        return Double.compare(this.lon, myLocation.lon) == 0;
    }

    @Override
    public final int hashCode() {
        long j = this.timestamp;
        // Folds the 64-bit timestamp into 32 bits by xoring its halves. For example, 0x1_00000001
        // folds to 0.
        int i = ((int) (j ^ (j >>> 32))) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.lat);
        int i2 = (i + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.lon);
        // Each coordinate is folded from its raw bits, so -0.0 and 0.0 hash differently, just as
        // equals tells them apart.
        return i2 + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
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
