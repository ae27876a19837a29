package components;

public interface ComponentMarker {
}
