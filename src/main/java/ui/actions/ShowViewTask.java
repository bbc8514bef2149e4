/*
 * Runnable that makes the owner's content view visible each time it runs.
 */
package ui.actions;

public final class ShowViewTask implements Runnable {
  public final WebAdPresenter owner;

  public ShowViewTask(WebAdPresenter owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.contentView.setVisibility(true);
  }
}
