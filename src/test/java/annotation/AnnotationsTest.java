package annotation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnnotationsTest {

    static final class Record {
        @Alias(value = "user_name", alternate = {"name", "login"})
        @Scale(1.5)
        @Threshold(2.0)
        String userName;

        @Adapter(String.class)
        Object raw;
    }

    @Test
    public void jsonFieldMarksAreReadableAtRunTime() throws Exception {
        Alias alias = Record.class.getDeclaredField("userName").getAnnotation(Alias.class);
        assertEquals("user_name", alias.value());
        assertArrayEquals(new String[] {"name", "login"}, alias.alternate());
        assertEquals(1.5, Record.class.getDeclaredField("userName").getAnnotation(Scale.class).value(), 0);
        assertEquals(2.0, Record.class.getDeclaredField("userName").getAnnotation(Threshold.class).value(), 0);
        Adapter adapter = Record.class.getDeclaredField("raw").getAnnotation(Adapter.class);
        assertEquals(String.class, adapter.value());
        assertTrue(adapter.nullSafe());
    }
}
