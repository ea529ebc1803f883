/*
 * Holds the code and name of an exported equipment, plus an optional GUI context. Export writes
 * the pair as one line through serialize, and import reads it back through deserialize. Equality
 * and hashing use only the code and the name, never the context.
 */
package cl.cgs.critialfailuremode.gui.export;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;

import java.util.Objects;

/**
 * Name and code of the equipment an exported set of action plans belongs to, written as
 * "nick" + SEPARATOR + "name" in the export file.
 */
public class CfmExportSubsystem {

    /**
     * Neither part may contain this marker if a serialize / deserialize round trip is to give back
     * the same pair, because deserialize splits at the first occurrence.
     */
    private static final String SEPARATOR = "&&&&&";
    private String name = "";
    private String nick = "";
    private AcrGuiContext context;

    public CfmExportSubsystem() {
    }

    public CfmExportSubsystem(String name, String nick, AcrGuiContext context) {
        this.name = name;
        this.nick = nick;
        this.context = context;
    }

    public String serialize() {
        return nick + SEPARATOR + name;
    }

    /**
     * Trims the input and splits it at the first separator. For example, "P01&&&&&Pump 1" gives
     * nick "P01" and name "Pump 1". Text without a separator becomes both nick and name. A null
     * argument throws NullPointerException.
     */
    public void deserialize(String data) {
        String text = data.trim();
        int index = text.indexOf(SEPARATOR);
        if (index < 0) {
            nick = text;
            name = text;
        } else {
            nick = text.substring(0, index);
            name = text.substring(index + SEPARATOR.length());
        }
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public AcrGuiContext getContext() {
        return context;
    }

    public void setContext(AcrGuiContext context) {
        this.context = context;
    }

    /**
     * The context is not compared, so two entries from different contexts are equal when their
     * code and name match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CfmExportSubsystem)) {
            return false;
        }
        CfmExportSubsystem other = (CfmExportSubsystem) o;
        return Objects.equals(nick, other.nick) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nick, name);
    }

    @Override
    public String toString() {
        return name + " (" + nick + ")";
    }
}
