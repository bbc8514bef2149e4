/*
 * Contract a page view offers its presenter, typed by the presenter it accepts; Presenter is typed
 * by its view in return, so each view and presenter pair names the other. The presenter is handed
 * over through setPresenter, and it then drives refreshes, progress, dialogs, prompts and closing
 * through these calls.
 */
package app.view;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.Prompt;
import ui.PromptCallback;

public abstract interface PageView<T extends Presenter>
{
  public abstract void setPresenter(@NonNull T presenter);
  
  public abstract void refresh();
  
  public abstract void reload();
  
  public abstract void setTimeout(long delay);
  
  public abstract void setOrientation(int orientation);
  
  public abstract boolean isActive();
  
  public abstract void showError();
  
  public abstract void showProgress();
  
  public abstract void hideProgress();
  
  public abstract void close();
  
  public abstract void showMessage(@NonNull String message);
  
  /**
   * Title, message and click listener may be null per the annotations, while both button labels
   * are required.
   */
  public abstract void showAlert(@Nullable String title, @Nullable String message, @NonNull String positiveText, @NonNull String negativeText, @Nullable DialogInterface.OnClickListener onClick);
  
  public abstract void showPrompt(String message, @NonNull String positiveText, PromptCallback callback, Prompt prompt);
  
  public abstract void openImport();
  
  public abstract String getWebsiteUrl();
}
