package contextaware;

public interface ContextReadyListener {
    void onContextAvailable();
}
