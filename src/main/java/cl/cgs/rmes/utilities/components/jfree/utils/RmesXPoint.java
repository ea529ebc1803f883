package cl.cgs.rmes.utilities.components.jfree.utils;

/**
 * Category key of a chart's x axis: identified by its position, shown by its label, so two
 * categories with the same label still get separate places on the axis.
 */
public class RmesXPoint implements Comparable<RmesXPoint>, RmesChartCategoryPoint {

    private final int index;
    private final String name;
    private String label;

    public RmesXPoint(int index, String name) {
        this.index = index;
        // A null name becomes empty, so divide, getxTitle and toString never see null.
        this.name = name == null ? "" : name;
        this.label = this.name;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The title given at creation, whole (not split over lines).
     */
    public String getxTitle() {
        return name;
    }

    /**
     * Splits the label over at most the given number of lines, breaking between words.
     */
    @Override
    public void divide(int lines) {
        String[] words = name.trim().split("\\s+");
        // With one word, or fewer than 2 lines, the whole name is restored, which also undoes any
        // earlier split.
        if (lines <= 1 || words.length <= 1) {
            label = name;
            return;
        }
        // For example, a 20-character name in 3 lines aims at 7 characters per line.
        int perLine = (int) Math.ceil(name.length() / (double) lines);
        StringBuilder sb = new StringBuilder();
        int lineLength = 0;
        int used = 1;
        for (String w : words) {
            if (lineLength > 0 && lineLength + 1 + w.length() > perLine && used < lines) {
                sb.append('\n');
                lineLength = 0;
                used++;
            } else if (lineLength > 0) {
                sb.append(' ');
                lineLength++;
            }
            sb.append(w);
            lineLength += w.length();
        }
        label = sb.toString();
    }

    @Override
    public int compareTo(RmesXPoint o) {
        // Order, equality and hash use the index only. Equal labels therefore stay separate on the
        // axis, and divide never moves a point.
        return Integer.compare(index, o.index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RmesXPoint && ((RmesXPoint) o).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return label;
    }
}
