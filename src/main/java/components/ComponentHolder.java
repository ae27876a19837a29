package components;

public interface ComponentHolder {
    Object generatedComponent();
}
