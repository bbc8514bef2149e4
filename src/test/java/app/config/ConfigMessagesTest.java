/*
 * Round-trips protobuf-lite config messages through toByteArray and their parsers: default
 * instances, repeated message fields, nested messages, string and bytes fields, and the envelope's
 * oneof payload. A second test shows that messages with no fields set serialise to nothing and
 * parse back equal, and a third covers FieldDescriptor equality, hashing and text form.
 */
package app.config;

import static org.junit.Assert.*;

import app.encoding.FieldDescriptor;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import java.util.Collections;
import org.junit.Test;

public class ConfigMessagesTest {

    @Test
    public void messagesBuildAndParseThroughTheLiteRuntime() throws Exception {
        assertSame(CampaignState.DEFAULT_INSTANCE, CampaignState.DEFAULT_INSTANCE.getDefaultInstanceForType());
        assertEquals(CampaignState.DEFAULT_INSTANCE, new CampaignState.Builder().build());

        CampaignState state = new CampaignState();
        // Additions go to a mutable copy of the field's list, which is then assigned back to the
        // field.
        Internal.ProtobufList<Campaign> loaded = state.loadedCampaigns_.mutableCopyWithCapacity(2);
        loaded.add(Campaign.DEFAULT_INSTANCE);
        loaded.add(Campaign.DEFAULT_INSTANCE);
        state.loadedCampaigns_ = loaded;
        byte[] bytes = state.toByteArray();
        // Each empty embedded message in field 1 encodes as a one-byte tag and a zero length byte,
        // so two of them take 4 bytes.
        assertEquals(4, bytes.length); // two empty field-1 messages
        CampaignState parsed = CampaignState.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
        assertEquals(2, parsed.loadedCampaigns_.size());
        assertEquals(0, parsed.shownCampaigns_.size());

        // With no retry policy set, the getter returns the default instance.
        assertSame(RetryPolicy.DEFAULT_INSTANCE, new RetryConfig.Builder().build().getRetryPolicy());
        RetryConfig retry = new RetryConfig();
        retry.retryPolicy_ = RetryPolicy.DEFAULT_INSTANCE;
        RetryConfig back = RetryConfig.DEFAULT_INSTANCE.getParserForType().parseFrom(retry.toByteArray());
        // Parsing builds a new message equal to the default rather than reusing that instance.
        assertNotSame(RetryPolicy.DEFAULT_INSTANCE, back.retryPolicy_);
        assertEquals(RetryPolicy.DEFAULT_INSTANCE, back.retryPolicy_);
        TimeoutConfig timeouts = new TimeoutConfig();
        timeouts.readTimeoutMs_ = 5000;
        timeouts.overallTimeoutMs_ = 9000;
        retry.timeoutPolicy_ = timeouts;
        back = RetryConfig.DEFAULT_INSTANCE.getParserForType().parseFrom(retry.toByteArray());
        // The nested timeout message's two int fields survive the round trip.
        assertEquals(5000, back.getTimeoutPolicy().readTimeoutMs_);
        assertEquals(9000, back.getTimeoutPolicy().overallTimeoutMs_);

        ErrorMessage error = new ErrorMessage();
        error.errorText_ = "timeout";
        assertEquals("timeout", ErrorMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(error.toByteArray()).errorText_);
        VersionedContent content = new VersionedContent();
        content.version_ = 2;
        content.content_ = ByteString.copyFromUtf8("cfg");
        // The bytes field keeps its UTF-8 content through parsing.
        assertEquals("cfg", VersionedContent.defaultInstance.getParserForType().parseFrom(content.toByteArray()).content_.toStringUtf8());
        // the request envelope: its payload is a oneof, here case 4, a batch
        Envelope envelope = new Envelope();
        envelope.payload_ = new Envelope.Payload();
        // valueCase_ names which oneof member value_ holds, and the parser restores both.
        envelope.payload_.valueCase_ = 4;
        envelope.payload_.value_ = BatchRequest.defaultInstance;
        Envelope.Payload payload = Envelope.defaultInstance.getParserForType().parseFrom(envelope.toByteArray()).payload_;
        assertEquals(4, payload.valueCase_);
        assertTrue(payload.value_ instanceof BatchRequest);
    }

    @Test
    public void messagesWithoutFieldsBuildSerialiseAndParse() throws Exception {
        for (com.google.protobuf.GeneratedMessageLite<?, ?> message : new com.google.protobuf.GeneratedMessageLite<?, ?>[]{
                new AdFormatConfig.Builder().build(), new DeviceInfo.Builder().build(), new ErrorReport.Builder().build(),
                new IdfaInfo.Builder().build(), new LoadRequestConfig.Builder().build(), new PlacementConfig.Builder().build(),
                new TypedValue.Builder().build(), new Envelope.SessionInfo.Builder().build()}) {
            assertEquals(0, message.toByteArray().length);
            assertEquals(message, message.getParserForType().parseFrom(new byte[0]));
        }
        // the oneof's cases 2, 3 and 5 hold three of them; the envelope's shared data is a SessionInfo
        Object[] payloads = {null, null, ErrorReport.defaultInstance, DeviceInfo.defaultInstance, null, PlacementConfig.DEFAULT_INSTANCE};
        for (int valueCase : new int[]{2, 3, 5}) {
            Envelope envelope = new Envelope();
            envelope.sharedData_ = Envelope.SessionInfo.defaultInstance;
            envelope.payload_ = new Envelope.Payload();
            envelope.payload_.valueCase_ = valueCase;
            envelope.payload_.value_ = payloads[valueCase];
            Envelope back = Envelope.defaultInstance.getParserForType().parseFrom(envelope.toByteArray());
            assertEquals(Envelope.SessionInfo.defaultInstance, back.sharedData_);
            assertEquals(payloads[valueCase], back.payload_.value_);
        }
        InitOptions options = new InitOptions();
        // As with the campaign lists, the repeated field is copied before adding, so the entry
        // lands in a mutable list.
        options.options_ = options.options_.mutableCopyWithCapacity(1);
        options.options_.add(TypedValue.DEFAULT_INSTANCE);
        assertEquals(1, InitOptions.defaultInstance.getParserForType().parseFrom(options.toByteArray()).options_.size());
    }

    @Test
    public void fieldDescriptorIsItsNameAndProperties() {
        FieldDescriptor plain = FieldDescriptor.of("a");
        assertEquals(FieldDescriptor.of("a"), plain);
        // The String a hashes to 97, and the expected value is that times 31.
        assertEquals(97 * 31, plain.hashCode());
        FieldDescriptor tagged = new FieldDescriptor("a", Collections.singletonMap(Integer.class, 7));
        // Any property makes the descriptor unequal to the plain one, and toString lists only the
        // property values, here 7.
        assertNotEquals(plain, tagged);
        assertEquals("FieldDescriptor{name=a, properties=[7]}", tagged.toString());
    }
}
