/*
 * Declares suspend-function storage for in-app messages: list them, save one, and clear the cached
 * ones. Called from Java, each method takes a Continuation and returns either its result or the
 * coroutine-suspended marker.
 */
package data.inapp;

import java.util.List;

import inappmessage.InAppMessage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface InAppMessageStore {
   Object listInAppMessages(Continuation<? super List<InAppMessage>> continuation);

   Object saveInAppMessage(InAppMessage message, Continuation<? super Unit> continuation);

   Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);
}
