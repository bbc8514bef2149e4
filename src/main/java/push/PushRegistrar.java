/*
 * Declares push registration in the shape Kotlin uses for suspend functions seen from Java.
 * registerForPush takes a Continuation, returns an Object, and resumes with a RegistrationResult
 * that pairs an id with a PushStatus.
 */
package push;

import kotlin.coroutines.Continuation;

import app.subscription.PushStatus;

public interface PushRegistrar {

    Object registerForPush(
            Continuation<? super RegistrationResult> continuation
    );

    final class RegistrationResult {

        private final String id;
        private final PushStatus status;

        public RegistrationResult(String id, PushStatus status) {
            this.id = id;
            this.status = status;
        }

        public final String getId() {
            return id;
        }

        public final PushStatus getStatus() {
            return status;
        }
    }
}
