package signals;

import ads.request.AdRequestFactory;

/**
 * Collects SCAR bidding signals with the same request factory as the ad loads.
 */
public final class SignalsCollector {
    public final AdRequestFactory requestFactory;

    /**
     * Keeps the factory it is given and creates none of its own.
     */
    public SignalsCollector(AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
