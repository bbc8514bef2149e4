/*
 * Checks that email and phone subscribers expose the model's address and id, and that ids made on
 * the device show as empty. A fake push subscriber must carry a fresh, opted-out push model with
 * an empty id and address.
 */
package model.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import app.subscription.ChannelType;
import app.subscription.SubscriptionModel;

public class SubscriberTest {
    /**
     * Only the id and address are set; the other model fields keep their defaults.
     */
    private static SubscriptionModel model(String id, String address) {
        SubscriptionModel model = new SubscriptionModel();
        model.setId(id);
        model.setAddress(address);
        return model;
    }

    @Test
    public void subscriptionsShowAsEmailSmsAndFakePush() {
        assertEquals("a@example.org", new EmailSubscriber(model("e1", "a@example.org")).getEmail());
        assertEquals("+15550100", new PhoneSubscriber(model("s1", "+15550100")).getNumber());
        assertEquals("e1", new EmailSubscriber(model("e1", "a@example.org")).getId());
        // ids made on the device are not shown
        assertEquals("", new PhoneSubscriber(model("local-9", "+15550100")).getId());

        FakePushSubscriber fake = new FakePushSubscriber();
        assertEquals("", fake.getId());
        assertEquals(ChannelType.PUSH, fake.getModel().getType());
        assertFalse(fake.getModel().getOptedIn());
        assertEquals("", fake.getModel().getAddress());
        // Each fake subscriber builds its own model instance.
        assertNotSame(fake.getModel(), new FakePushSubscriber().getModel());
    }

    @Test(expected = NullPointerException.class)
    public void modelIsRequired() {
        // A null model is rejected at construction.
        new EmailSubscriber(null);
    }
}
