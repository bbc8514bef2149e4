/*
 * Holds a fixed set of counters that start at zero: thirty-nine named after Java keywords and
 * twenty more named counterA to counterT. Every counter is a public final AtomicLong, so any
 * thread may update or read one directly and atomically, and no method here coordinates them.
 */
package app.stats;

import java.util.concurrent.atomic.AtomicLong;

/**
 * No reset or snapshot is offered, and a group of counters is not read atomically, so values read
 * one after another may come from different moments.
 */
public final class KeywordCounters {
    /**
     * The fields are final, so each AtomicLong object is fixed at construction and only its value
     * changes, through AtomicLong methods such as incrementAndGet.
     */
    public final AtomicLong abstractCount = new AtomicLong(0);
    public final AtomicLong breakCount = new AtomicLong(0);
    public final AtomicLong caseCount = new AtomicLong(0);
    public final AtomicLong catchCount = new AtomicLong(0);
    public final AtomicLong classCount = new AtomicLong(0);
    /**
     * const and goto are reserved words in Java but have no meaning in the language.
     */
    public final AtomicLong constCount = new AtomicLong(0);
    public final AtomicLong continueCount = new AtomicLong(0);
    public final AtomicLong defaultCount = new AtomicLong(0);
    public final AtomicLong doCount = new AtomicLong(0);
    public final AtomicLong elseCount = new AtomicLong(0);
    public final AtomicLong extendsCount = new AtomicLong(0);
    public final AtomicLong finalCount = new AtomicLong(0);
    public final AtomicLong finallyCount = new AtomicLong(0);
    public final AtomicLong forCount = new AtomicLong(0);
    public final AtomicLong gotoCount = new AtomicLong(0);
    public final AtomicLong ifCount = new AtomicLong(0);
    public final AtomicLong implementsCount = new AtomicLong(0);
    public final AtomicLong importCount = new AtomicLong(0);
    public final AtomicLong instanceofCount = new AtomicLong(0);
    public final AtomicLong interfaceCount = new AtomicLong(0);
    public final AtomicLong nativeCount = new AtomicLong(0);
    public final AtomicLong newCount = new AtomicLong(0);
    public final AtomicLong packageCount = new AtomicLong(0);
    public final AtomicLong privateCount = new AtomicLong(0);
    public final AtomicLong protectedCount = new AtomicLong(0);
    public final AtomicLong publicCount = new AtomicLong(0);
    public final AtomicLong returnCount = new AtomicLong(0);
    public final AtomicLong staticCount = new AtomicLong(0);
    public final AtomicLong strictfpCount = new AtomicLong(0);
    public final AtomicLong superCount = new AtomicLong(0);
    public final AtomicLong switchCount = new AtomicLong(0);
    public final AtomicLong synchronizedCount = new AtomicLong(0);
    public final AtomicLong thisCount = new AtomicLong(0);
    public final AtomicLong throwCount = new AtomicLong(0);
    public final AtomicLong throwsCount = new AtomicLong(0);
    public final AtomicLong transientCount = new AtomicLong(0);
    public final AtomicLong tryCount = new AtomicLong(0);
    public final AtomicLong volatileCount = new AtomicLong(0);
    public final AtomicLong whileCount = new AtomicLong(0);
    /**
     * These twenty counters are declared and initialised exactly like the keyword-named ones.
     */
    public final AtomicLong counterA = new AtomicLong(0);
    public final AtomicLong counterB = new AtomicLong(0);
    public final AtomicLong counterC = new AtomicLong(0);
    public final AtomicLong counterD = new AtomicLong(0);
    public final AtomicLong counterE = new AtomicLong(0);
    public final AtomicLong counterF = new AtomicLong(0);
    public final AtomicLong counterG = new AtomicLong(0);
    public final AtomicLong counterH = new AtomicLong(0);
    public final AtomicLong counterI = new AtomicLong(0);
    public final AtomicLong counterJ = new AtomicLong(0);
    public final AtomicLong counterK = new AtomicLong(0);
    public final AtomicLong counterL = new AtomicLong(0);
    public final AtomicLong counterM = new AtomicLong(0);
    public final AtomicLong counterN = new AtomicLong(0);
    public final AtomicLong counterO = new AtomicLong(0);
    public final AtomicLong counterP = new AtomicLong(0);
    public final AtomicLong counterQ = new AtomicLong(0);
    public final AtomicLong counterR = new AtomicLong(0);
    public final AtomicLong counterS = new AtomicLong(0);
    public final AtomicLong counterT = new AtomicLong(0);

    /**
     * The constructor does nothing itself: the field initialisers set every one of the fifty-nine
     * counters to zero, and no instance shares a counter with another.
     */
    public KeywordCounters() {
    }
}
