/*
 * Supplies Kotlin's default platform random source, choosing ThreadLocalRandomSource or
 * FallbackThreadLocalRandom by the SDK level read once into SdkVersion.sdkInt.
 */
package platform.compat;

import java.lang.reflect.Field;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import random.ThreadLocalRandomSource;

public class PlatformFactory
  extends PlatformImplementations
{
  @Override
  public final Random defaultPlatformRandom()
  {
    // an unknown SDK level is treated like 34 or newer
    boolean atLeast34 = SdkVersion.sdkInt == null || SdkVersion.sdkInt.intValue() >= 34;
    return atLeast34 ? new ThreadLocalRandomSource() : new FallbackThreadLocalRandom();
  }
  
  public static final class SdkVersion
  {
    public static final Integer sdkInt;

    /**
     * Reads Build.VERSION.SDK_INT by reflection, so a failure, a non-Integer result, or a value of
     * 0 or less leaves sdkInt null instead of throwing during class initialization.
     */
    static
    {
      Integer value = null;
      try
      {
        Field sdkIntField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
        Object result = sdkIntField.get(null);
        if(result instanceof Integer)
          value = (Integer)result;
      }
      catch(Throwable ignored){ }
      if(value != null && value.intValue() > 0)
        sdkInt = value;
      else
        sdkInt = null;
    }
  }
}
