/*
 * Holds a message with an id, text and timestamp, and converts it to and from JSON under the keys
 * mid, text and time.
 */
package app.message;

import org.json.JSONObject;

import app.util.IdGenerator;

@SuppressWarnings("PMD")
public class ChannelMessage
{
    /**
     * Each new instance gets a fresh id from IdGenerator and the current time, and parse keeps
     * these if the JSON cannot be read.
     */
    public String mid = IdGenerator.next();
    public String text;
    public long   timeMillis = System.currentTimeMillis();

    public ChannelMessage()
    {}

    public static ChannelMessage parse(String msg)
    {
        ChannelMessage result = new ChannelMessage();
        try
        {
            JSONObject jsonObject = new JSONObject(msg);
            // org.json opt methods return an empty string or 0 for missing keys, so readable JSON
            // always overwrites the generated id and time.
            result.mid = jsonObject.optString("mid");
            result.text = jsonObject.optString("text");
            result.timeMillis = jsonObject.optLong("time");
        }
        catch (Exception e)
        {
        }

        return result;
    }

    @Override
    public String toString()
    {
        return "Message{" + "mid='" + this.mid + '\'' + ", text='" + this.text + '\'' + ", timeMillis="
                + this.timeMillis + '}';
    }

    public JSONObject toJson()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("mid", mid);
            jsonObject.put("text", text);
            jsonObject.put("time", timeMillis);
        }
        catch (Exception e)
        {
        }
        return jsonObject;
    }
}
