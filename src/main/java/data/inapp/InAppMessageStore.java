package data.inapp;

import java.util.List;

import inappmessages.InAppMessage;

import md.go;

import qd.xb_2;

/**
 * Persistence for in-app messages: list them, save one, clear cached ones.
 */
public interface InAppMessageStore {
   Object listInAppMessages(xb_2<? super List<InAppMessage>> continuation);

   Object saveInAppMessage(InAppMessage message, xb_2<? super go> continuation);

   Object cleanCachedInAppMessages(xb_2<? super go> continuation);
}
