package cl.cgs.typesconfigurator.plugin;

import cl.cgs.typesconfigurator.utilities.TupleTypeNamesUtils;

/**
 * One entry of the type configuration: a key and its value "evento,estado,causa", where "-" marks
 * a field that is not set. Pairs are ordered by key.
 */
public class PropertyPair implements Comparable<PropertyPair> {

    static final String UNSET = "-";

    private String key;
    private String value;
    /** True when the pair was read from the configuration, false when it was typed by the user. */
    private final boolean stored;

    public PropertyPair(String key, String value, boolean stored) {
        this.key = key;
        this.value = value;
        this.stored = stored;
    }

    public String getKey() {
        return key;
    }

    String getValue() {
        return value;
    }

    private String field(int index) {
        // A null value has no fields, so every field reads "-". String.split drops trailing empty
        // strings, so "a,b," gives two fields and field(2) is "-". "a,,c" gives "" for field(1),
        // not "-".
        String[] fields = value == null ? new String[0] : value.split(",");
        return index < fields.length ? fields[index] : UNSET;
    }

    /**
     * A pair is a type when it names both an event and a state.
     */
    boolean isType() {
        return !UNSET.equals(field(0)) && !UNSET.equals(field(1));
    }

    /**
     * Display name of the tuple type of the pair's event and state, as the type combo shows it;
     * null when the pair is not a type.
     */
    public String getTipoText() {
        return isType() ? TupleTypeNamesUtils.getTypeName(field(0), field(1)) : null;
    }

    /**
     * Takes the event and state of {@code other} and/or sets the cause.
     */
    void update(PropertyPair other, boolean updateType, String cause, boolean updateCause) {
        // other is read only when updateType is true, and must then be non-null.
        String event = updateType ? other.field(0) : field(0);
        String state = updateType ? other.field(1) : field(1);
        // The value is always rewritten with exactly three fields. For example, event "E", state
        // "-" and a null cause give "E,-,-".
        String newCause = updateCause ? (cause == null ? UNSET : cause) : field(2);
        value = event + "," + state + "," + newCause;
    }

    @Override
    public int compareTo(PropertyPair o) {
        // Only the key is compared; a null key throws NullPointerException, and pairs with equal
        // keys compare as 0.
        return key.compareTo(o.key);
    }
}
