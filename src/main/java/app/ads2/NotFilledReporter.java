package app.ads2;

public final class NotFilledReporter implements Runnable {
    public final AdViewHolder holder;

    public NotFilledReporter(AdViewHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.onResult(AdRegistry.get(this.holder.adView));
        if (!AdController.hasContext()) {
            LogUtils.log(new StringBuilder().append("RequestNotFilled called for AdView due to a missing context. ").toString(), 0, 0, true);
        }
    }
}
