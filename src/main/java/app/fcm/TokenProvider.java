/*
 * Interface for getting a token either asynchronously as a Task or synchronously, possibly as
 * null, and for deleting it.
 */
package app.fcm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {

  @NonNull
  @KeepForSdk
  Task<String> getTokenAsync();

  @KeepForSdk
  @Nullable
  String getToken();

  @KeepForSdk
  void deleteToken();
}
