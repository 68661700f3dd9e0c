package app.core;

/** The source of the current time. */
public interface Clock {

    long currentTimeMillis();

    /** The wall clock of this device. */
    static Clock getTimeSource() {
        return System::currentTimeMillis;
    }
}
