package app.message;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    private final List<Integer> states = new ArrayList<>();
    private final List<String> statuses = new ArrayList<>();

    @After
    public void tearDown() {
        ChannelManager.getInstance().destroy();
    }

    @Test
    public void sendCommandWarnsOfNoConnectionThenFails() {
        ChannelManager manager = ChannelManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), "uid-1", "key", new ChannelListener() {
            @Override
            public void onStatus(int code, String message) {
            }

            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onState(int currentState) {
                states.add(currentState);
            }

            @Override
            public void onMessage(String channeluid, ChannelMessage message) {
            }

            @Override
            public void onInitSuccess() {
            }
        });
        StatusListener statusListener = (code, message) -> statuses.add(code + ":" + message);

        manager.sendCommand("", statusListener);
        manager.sendCommand("ping", statusListener);

        assertEquals(List.of(ChannelManager.STATE_CLOSED), states);
        assertEquals(List.of(StatusListener.CODE_FAILURE + ":Bad cmd !",
                StatusListener.CODE_WARNING + ":no connections !",
                StatusListener.CODE_FAILURE + ":channel closed"), statuses);
    }
}
