package app.util;

import java.util.UUID;

/**
 * Ids for channel messages (ChannelMessage.mid): a random UUID each time.
 */
public class IdGenerator {

    public static String next() {
        return UUID.randomUUID().toString();
    }
}
