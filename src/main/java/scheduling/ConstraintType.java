package scheduling;

/**
 * Three scheduling conditions: unmetered network, device idle and device charging.
 */
public enum ConstraintType {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
