/*
 * Holds a pair of integer priorities and orders instances by them, comparing the first value and
 * falling back to the second only on a tie.
 */
package app.cache3;

import androidx.annotation.NonNull;

public final class AssetPriority implements Comparable {
    public final Integer firstPriority;
    public final Integer secondPriority;

    public AssetPriority(int firstPriority, int secondPriority) {
        this.firstPriority = firstPriority;
        this.secondPriority = secondPriority;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        if (o instanceof AssetPriority) {
            AssetPriority other = (AssetPriority) o;
            int result = firstPriority.compareTo(other.firstPriority);
            // For example, (1, 5) against (1, 3) ties on the first value, so the second decides
            // and the result is positive.
            if (result == 0) {
                return secondPriority.compareTo(other.secondPriority);
            }
            return result;
        }
        // Anything that is not an AssetPriority is treated as greater.
        return -1;
    }

    @NonNull
    @Override
    public String toString() {
        return "AssetPriority{" +
                "firstPriority=" + firstPriority +
                ", secondPriority=" + secondPriority +
                '}';
    }
}
