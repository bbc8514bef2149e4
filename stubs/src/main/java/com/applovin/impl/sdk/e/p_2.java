/* Stand-in for an AppLovin SDK internal task (not served here): only the members the app calls,
 * own code; nothing is fetched from a network. */
package com.applovin.impl.sdk.e;

public class p_2 implements Runnable {
    /** How many times the task has run. */
    public int runs;

    @Override
    public void run() {
        runs++;
    }

    /** Runs the given task. */
    public static void do_(p_2 task) {
        task.run();
    }
}
