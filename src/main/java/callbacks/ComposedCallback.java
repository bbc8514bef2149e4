/*
 * Holds a b_2.a_2 target, two an.e_2 values and an index, and when invoked forwards them with the
 * listener to a_2.r.
 */
package callbacks;

import com.applovin.exoplayer2.a.a_2;
import com.applovin.exoplayer2.a.b_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

public final class ComposedCallback implements p_2.a_2 {
    public final b_2.a_2 target;
    public final an.e_2 first;
    public final int index;
    public final an.e_2 second;

    public ComposedCallback(b_2.a_2 target, an.e_2 first, an.e_2 second, int index) {
        this.target = target;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener) {
        final an.e_2 second = this.second;
        // The argument order differs from the constructor's: index comes before the two an.e_2
        // values here.
        a_2.r(this.target, this.index, this.first, second, (b_2) listener);
    }
}
