/*
 * Replies to a bridge message with the CRC32 checksum of its "data" string, stored under "crc32".
 */
package app.ads2;

import java.util.zip.CRC32;

public final class ChecksumAction implements BridgeHandler {
    @Override
    public final void handle(AdMessage message) {
        JsonWrapper result = new JsonWrapper();
        String text = message.payload.getStringOrEmpty("data");
        CRC32 crc32 = new CRC32();
        int len = text.length();
        for (int i = 0; i < len; i++) {
            // CRC32.update(int) uses only the low eight bits of each char.
            crc32.update(text.charAt(i));
        }
        JsonUtils.putInt((int) crc32.getValue(), result, "crc32");
        message.reply(result).send();
    }
}
