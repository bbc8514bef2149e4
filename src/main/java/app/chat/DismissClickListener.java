/*
 * Closes the owning ChatAdapter's dialog when the view it is attached to is clicked.
 */
package app.chat;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final ChatAdapter owner;

   
   @Override
   public final void onClick(View view) {
      this.owner.dialog.dismiss();
   }

   public DismissClickListener(ChatAdapter owner) {
      this.owner = owner;
   }
}
