package listener;

/** The outcome of FaceSdkHelper.initModel. */
public interface FaceInitListener {
    void onSuccess();

    /**
     * On failure, a numeric code and its message text are handed over.
     */
    void onFailure(int code, String msg);
}
