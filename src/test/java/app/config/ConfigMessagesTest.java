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
        Internal.ProtobufList<Campaign> loaded = state.loadedCampaigns_.mutableCopyWithCapacity(2);
        loaded.add(Campaign.DEFAULT_INSTANCE);
        loaded.add(Campaign.DEFAULT_INSTANCE);
        state.loadedCampaigns_ = loaded;
        byte[] bytes = state.toByteArray();
        assertEquals(4, bytes.length); // two empty field-1 messages
        CampaignState parsed = CampaignState.DEFAULT_INSTANCE.getParserForType().parseFrom(bytes);
        assertEquals(2, parsed.loadedCampaigns_.size());
        assertEquals(0, parsed.shownCampaigns_.size());
        assertEquals(1, BatchRequest.defaultInstance.getParserForType().parseFrom(ByteString.copyFrom(new byte[]{10, 0})).batch_.size());

        assertSame(RetryPolicy.DEFAULT_INSTANCE, new RetryConfig.Builder().build().getRetryPolicy());
        RetryConfig retry = new RetryConfig();
        retry.retryPolicy_ = RetryPolicy.DEFAULT_INSTANCE;
        RetryConfig back = RetryConfig.DEFAULT_INSTANCE.getParserForType().parseFrom(retry.toByteArray());
        assertNotSame(RetryPolicy.DEFAULT_INSTANCE, back.retryPolicy_);
        assertEquals(RetryPolicy.DEFAULT_INSTANCE, back.retryPolicy_);

        Envelope.SessionInfo.Builder session = new Envelope.SessionInfo.Builder();
        assertSame(session, new SessionInfoBuilderHolder(session).builder);
    }

    @Test
    public void fieldDescriptorIsItsNameAndProperties() {
        FieldDescriptor plain = FieldDescriptor.of("a");
        assertEquals(FieldDescriptor.of("a"), plain);
        assertEquals(97 * 31, plain.hashCode());
        FieldDescriptor tagged = new FieldDescriptor("a", Collections.singletonMap(Integer.class, 7));
        assertNotEquals(plain, tagged);
        assertEquals("FieldDescriptor{name=a, properties=[7]}", tagged.toString());
    }
}
