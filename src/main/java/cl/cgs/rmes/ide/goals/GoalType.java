package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.utilities.Keys;

/**
 * Kind of value a goal holds: a plain number, or a fraction (0..1) shown as a percentage.
 */
public enum GoalType {

    Numerical("Numerica"),
    Percentual("Porcentual");

    private final String name;
    private final String i18nName;

    private GoalType(String name) {
        this.name = name;
        // The translated name is looked up once, when the enum is loaded.
        this.i18nName = Keys.get(name);
    }

    public String getName() {
        return name;
    }

    public String getI18NName() {
        return i18nName;
    }

    @Override
    public String toString() {
        // toString gives the translated name; persistence and the goals file use name(), the
        // constant itself.
        return i18nName;
    }
}
