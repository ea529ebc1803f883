package cl.cgs.rmes.calculators.oee;

/**
 * One bar of an effectiveness (OEE) waterfall chart: it runs from start to end (hours or
 * percentage). Type 0 is a KPI bar, 1 a tuple-type loss, 2 a variable loss. The key is the bar's
 * category label: the name, possibly split over several lines.
 */
public class OeePoint {

    private final String name;
    private final double start;
    private final double end;
    private final double production;
    private final int type;
    private String code;
    private String key;

    public OeePoint(String name, double start, double end) {
        this(name, start, end, 0);
    }

    public OeePoint(String name, double start, double end, int type) {
        this(name, start, end, 0.0, type);
    }

    public OeePoint(String name, double start, double end, double production, int type) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.production = production;
        this.type = type;
        // The key is the plain name until divide() is called.
        this.key = name;
    }

    public String getName() {
        return name;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    /**
     * Midpoint of the bar, between start and end.
     */
    public double getValue() {
        // Example: start 10, end 30 gives 20.
        return (end - start) / 2 + start;
    }

    public double getProduction() {
        return production;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    /**
     * Splits the label over at most the given number of lines, breaking between words.
     */
    public void divide(int lines) {
        if (name == null || lines <= 1) {
            key = name;
            return;
        }
        // Words are taken from the trimmed name, but perLine counts the full untrimmed length.
        String[] words = name.trim().split("\\s+");
        // Target line width. Example: "Perdida por velocidad" (21 chars) over 2 lines gives 11, so
        // the key becomes "Perdida por\nvelocidad".
        int perLine = (int) Math.ceil(name.length() / (double) lines);
        StringBuilder sb = new StringBuilder();
        int lineLength = 0;
        int used = 1;
        for (String w : words) {
            // A line always holds at least one word, so a word longer than perLine stays whole.
            // Once the last allowed line is reached, all remaining words go on it.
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
        key = sb.toString();
    }

    @Override
    public String toString() {
        // Chart axes show the key, with its line breaks.
        return key;
    }
}
