/*
 * Backs Kotlin's platform-random base with the calling thread's ThreadLocalRandom. The generator
 * is fetched anew on every call rather than stored, so each thread draws from its own.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.util4.Preconditions;
import kotlin.random.AbstractPlatformRandom;

/** Random source that takes advantage of ThreadLocalRandom. */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
  @Override
  public Random getImpl() {
    ThreadLocalRandom randomSource = ThreadLocalRandom.current();
    Preconditions.checkNotNull(randomSource, "current()");
    return randomSource;
  }

  @Override
  public long nextLong(long min, long bound) {
    // Returns a value in [min, bound); ThreadLocalRandom throws IllegalArgumentException when min
    // is not below bound.
    return ThreadLocalRandom.current().nextLong(min, bound);
  }
}
