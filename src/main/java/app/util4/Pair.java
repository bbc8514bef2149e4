/*
 * Immutable holder for two nullable values, with value-based equality.
 */
package app.util4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Pair<F, S> {
    @Nullable
    public final F first;
    @Nullable
    public final S second;

    public Pair(@Nullable F first, @Nullable S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) o;
        // Any Pair matches when both fields are equal by null-safe comparison, whatever its type
        // arguments.
        return ObjectsCompat.equal(pair.first, this.first) && ObjectsCompat.equal(pair.second, this.second);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0. Equal pairs give equal hashes, and a pair of two equal
        // non-null values hashes to 0, since x ^ x = 0.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    @NonNull
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }

}
