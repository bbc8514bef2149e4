package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.encoding.FieldDescriptor;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.util.Collections;

import org.junit.Test;

/** The protocol messages on protobuf-lite: default instance, builder, parser; the builder holders. */
public class ConfigMessagesTest {

    @Test
    public void messagesBuildAndParseThroughTheLiteRuntime() throws Exception {
        // default instance and builder
        assertSame(CampaignState.DEFAULT_INSTANCE, CampaignState.DEFAULT_INSTANCE.getDefaultInstanceForType());
        CampaignState built = new CampaignState.Builder().build();
        assertEquals(CampaignState.DEFAULT_INSTANCE, built);
        assertTrue(built.loadedCampaigns_.isEmpty());
        assertEquals(0, built.toByteArray().length);

        // two repeated message fields go out and come back through the lazily made parser
        CampaignState state = new CampaignState();
        Internal.ProtobufList<Campaign> loaded = state.loadedCampaigns_.mutableCopyWithCapacity(2);
        loaded.add(Campaign.DEFAULT_INSTANCE);
        loaded.add(Campaign.DEFAULT_INSTANCE);
        state.loadedCampaigns_ = loaded;
        byte[] bytes = state.toByteArray();
        assertEquals(4, bytes.length); // two empty field-1 messages: tag 0x0a, length 0
        assertSame(CampaignState.DEFAULT_INSTANCE.getParserForType(), CampaignState.DEFAULT_INSTANCE.getParserForType());
        CampaignState parsed = CampaignState.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
        assertEquals(2, parsed.loadedCampaigns_.size());
        assertEquals(0, parsed.shownCampaigns_.size());

        BatchRequest request = BatchRequest.defaultInstance.getParserForType()
                .parseFrom(ByteString.copyFrom(new byte[]{0x0a, 0x00}));
        assertEquals(1, request.batch_.size());

        // singular message fields: unset reads the default, set survives the round trip
        RetryConfig retry = new RetryConfig.Builder().build();
        assertSame(RetryPolicy.DEFAULT_INSTANCE, retry.getRetryPolicy());
        RetryConfig withPolicy = new RetryConfig();
        withPolicy.retryPolicy_ = RetryPolicy.DEFAULT_INSTANCE;
        RetryConfig back = RetryConfig.DEFAULT_INSTANCE.getParserForType().parseFrom(withPolicy.toByteArray());
        assertNotSame(RetryPolicy.DEFAULT_INSTANCE, back.retryPolicy_);
        assertEquals(RetryPolicy.DEFAULT_INSTANCE, back.retryPolicy_);

        // a builder in its holder
        Envelope.SessionInfo.Builder sessionBuilder = new Envelope.SessionInfo.Builder();
        assertSame(sessionBuilder, new SessionInfoBuilderHolder(sessionBuilder).builder);
    }

    @Test
    public void fieldDescriptorIsItsNameAndProperties() {
        FieldDescriptor plain = FieldDescriptor.of("a");
        assertEquals(FieldDescriptor.of("a"), plain);
        assertEquals(97 * 31, plain.hashCode());
        assertEquals("FieldDescriptor{name=a, properties=[]}", plain.toString());
        FieldDescriptor tagged = new FieldDescriptor("a", Collections.singletonMap(Integer.class, 7));
        assertNotEquals(plain, tagged);
        assertEquals("FieldDescriptor{name=a, properties=[7]}", tagged.toString());
    }
}
