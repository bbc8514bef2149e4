/*
 * Notifier side of the in-app message events. Handlers register and leave through subscribe and
 * unsubscribe, which take a plain Object, and getHasSubscribers reports whether any are
 * registered. Each message method takes the same arguments as the matching
 * InAppMessageEventHandler callback.
 */
package inapp.listeners;

import events.EventNotifier;

import inappmessage.InAppMessage;
import inappmessage.InAppMessageAction;
import inappmessage.InAppMessagePage;

public interface InAppMessageEventSource extends EventNotifier {
    @Override
    boolean getHasSubscribers();

    void messageActionOccurredOnMessage(InAppMessage message, InAppMessageAction action);

    void messageActionOccurredOnPreview(InAppMessage message, InAppMessageAction action);

    void messagePageChanged(InAppMessage message, InAppMessagePage page);

    void messageWasDismissed(InAppMessage message);

    void messageWasDisplayed(InAppMessage message);

    void messageWillDismiss(InAppMessage message);

    void messageWillDisplay(InAppMessage message);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
