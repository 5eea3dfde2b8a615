package zc.core.home.main.apps;

/**
 * Stand-in for the decoder of the server addresses (the home screen's promo lists and the splash's
 * remote config). The real addresses live in a native library that is not in the repository
 * (see NativeLoader); they stay hidden, so nothing is decoded
 * here and no decoder is written: decode rejects whatever it is given. Each caller catches that and
 * falls back to "00", so its request fails and its error listener runs.
 */
public class ResponseParser {

    /**
     * Every call throws, whatever the input, so callers must catch the exception and never get a
     * value.
     */
    public static String decode(String encoded) throws Exception {
        throw new Exception("Server addresses are not in the repository; nothing to decode");
    }
}
