/*
 * Receives status codes, raw byte payloads per topic name and a connection notice.
 */
package app.message;

public interface MessageSink
{
    void onStatus(int errorCode, String errorMessage);

    void onData(String topicName, byte[] topicMessage);

    void onConnected();
}
