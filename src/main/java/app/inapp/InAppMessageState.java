/*
 * Mutable holder of in-app message display state: the current prompt, the id of the message
 * showing, whether display is paused, and the last dismissal time. It has no logic or
 * synchronization; callers read and write through plain getters and setters.
 */
package app.inapp;

public final class InAppMessageState {

  /**
   * This is a boxed Long, so it stays null until it is set.
   */
  private Long lastTimeInAppDismissed;

  private boolean paused;

  private prompt.InAppPrompt currentPrompt;

  private String inAppMessageIdShowing;

  public final prompt.InAppPrompt getCurrentPrompt() {
    return currentPrompt;
  }

  public final String getInAppMessageIdShowing() {
    return inAppMessageIdShowing;
  }

  public final Long getLastTimeInAppDismissed() {
    return lastTimeInAppDismissed;
  }

  public final boolean getPaused() {
    return paused;
  }

  public final void setCurrentPrompt(prompt.InAppPrompt currentPrompt) {
    this.currentPrompt = currentPrompt;
  }

  public final void setInAppMessageIdShowing(String inAppMessageIdShowing) {
    this.inAppMessageIdShowing = inAppMessageIdShowing;
  }

  public final void setLastTimeInAppDismissed(Long lastTimeInAppDismissed) {
    this.lastTimeInAppDismissed = lastTimeInAppDismissed;
  }

  public final void setPaused(boolean paused) {
    this.paused = paused;
  }
}
