package threads;

import kotlin.jvm.functions.Function0;

/**
 * A thread whose run invokes the given block, as DbUtils.startThread builds it.
 */
public final class BlockThread extends Thread {
    public final Function0 block;

    public BlockThread(Function0 block) {
        this.block = block;
    }

    @Override
    public void run() {
        // The block's result is discarded; an exception from it ends this thread.
        block.invoke();
    }
}
