/*
 * Page view driven by a PlayerPresenter, adding playback queries for playing state, position and
 * readiness, plus saving a file and releasing the player.
 */
package app.view;

import java.io.File;

import player.PlayerPresenter;

public abstract interface PlayerView
  extends PageView<PlayerPresenter>
{
  public abstract void setControlsVisible(boolean paramBoolean1, boolean paramBoolean2);
  
  public abstract boolean isPlaying();
  
  public abstract int getPosition();
  
  public abstract boolean isReady();
  
  public abstract void saveFile(File paramFile, boolean paramBoolean, int paramInt);
  
  public abstract void release();
}
