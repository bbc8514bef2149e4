/*
 * Receives in-app message lifecycle callbacks, from before display through page changes and
 * actions to after dismissal. Each call gets the message, and the action and page calls also get
 * the action or the page.
 */
package inapp.listeners;

import inappmessage.InAppMessage;
import inappmessage.InAppMessageAction;
import inappmessage.InAppMessagePage;

public interface InAppMessageEventHandler {
    void onMessageActionOccurredOnMessage(InAppMessage message, InAppMessageAction action);

    void onMessageActionOccurredOnPreview(InAppMessage message, InAppMessageAction action);

    void onMessagePageChanged(InAppMessage message, InAppMessagePage page);

    void onMessageWasDismissed(InAppMessage message);

    void onMessageWasDisplayed(InAppMessage message);

    void onMessageWillDismiss(InAppMessage message);

    void onMessageWillDisplay(InAppMessage message);
}
