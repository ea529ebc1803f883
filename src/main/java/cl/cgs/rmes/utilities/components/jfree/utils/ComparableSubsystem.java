package cl.cgs.rmes.utilities.components.jfree.utils;

import cl.cgs.rmes.common.Subsystem;

/**
 * Clave de serie o categoria de un grafico que lleva su subsistema: se compara y se muestra por
 * el nombre, y dos claves del mismo subsistema son iguales.
 */
public class ComparableSubsystem implements Comparable<ComparableSubsystem> {

    private final Subsystem subsystem;
    private String label;

    public ComparableSubsystem(Subsystem subsystem) {
        this.subsystem = subsystem;
        this.label = subsystem.getName();
    }

    /**
     * Reparte el nombre en a lo mas lines lineas (cortando entre palabras) para la etiqueta del
     * eje.
     */
    public void divide(int lines) {
        String name = subsystem.getName();
        if (name == null || lines <= 1) {
            label = name;
            return;
        }
        // The target width comes from the whole name. For example, a 23-character name in 2 lines
        // aims at 12 characters per line. A word longer than that still stays whole on its own
        // line.
        int width = (int) Math.ceil((double) name.length() / lines);
        StringBuilder sb = new StringBuilder();
        int lineLength = 0;
        int lineCount = 1;
        for (String word : name.split(" ")) {
            // A line breaks only after it already holds a word, and only while lines are left, so
            // the last line takes all the remaining words.
            if (lineLength > 0 && lineLength + 1 + word.length() > width && lineCount < lines) {
                sb.append('\n');
                lineLength = 0;
                lineCount++;
            } else if (lineLength > 0) {
                sb.append(' ');
                lineLength++;
            }
            sb.append(word);
            lineLength += word.length();
        }
        label = sb.toString();
    }

    public Subsystem getSubsystem() {
        return subsystem;
    }

    @Override
    public int compareTo(ComparableSubsystem o) {
        // String.valueOf turns a null name or nickname into "null", so compareTo never meets a
        // null. When the names are equal, the nickname decides.
        int c = String.valueOf(subsystem.getName()).compareTo(String.valueOf(o.subsystem.getName()));
        return c != 0 ? c : String.valueOf(subsystem.getNickname()).compareTo(String.valueOf(o.subsystem.getNickname()));
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hash use the identity of the subsystem object, so two keys for the same
        // subsystem match whatever their labels are after divide.
        return obj instanceof ComparableSubsystem && ((ComparableSubsystem) obj).subsystem == subsystem;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(subsystem);
    }

    @Override
    public String toString() {
        return label;
    }
}
