package constant;

/**
 * The optype of the FAQ list command.
 */
public class FaqConstants {

    public static final int FAQ_OPTYPE = 1;
}
