/*
 * Extends ChannelMessage with a command string carried under the JSON key cmd.
 */
package app.message;

import org.json.JSONObject;

public class CommandMessage extends ChannelMessage
{
    public String cmd;

    public CommandMessage()
    {}

    public CommandMessage(String cmd)
    {
        this.cmd = cmd;
    }

    /**
     * Parses like ChannelMessage.parse and adds cmd. Invalid JSON leaves every default, including
     * a null cmd, and no exception escapes.
     */
    public static CommandMessage parse(String msg)
    {
        CommandMessage result = new CommandMessage();
        try
        {
            JSONObject jsonObject = new JSONObject(msg);
            result.mid = jsonObject.optString("mid");
            result.text = jsonObject.optString("text");
            result.timeMillis = jsonObject.optLong("time");
            result.cmd = jsonObject.optString("cmd");
        }
        catch (Exception e)
        {
        }

        return result;
    }

    @Override
    public String toString()
    {
        return "Cmd{" + "mid='" + this.mid + '\'' + ", cmd='" + this.cmd + '\'' + ", text='" + this.text + '\''
                + ", timeMillis=" + this.timeMillis + '}';
    }

    @Override
    public JSONObject toJson()
    {
        // Starts from the base keys mid, text and time and adds cmd, so parse reads back what
        // toJson writes.
        JSONObject jsonObject = super.toJson();
        try
        {
            jsonObject.put("cmd", cmd);
        }
        catch (Exception e)
        {
        }
        return jsonObject;
    }
}
