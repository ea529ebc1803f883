package cl.cgs.rap.gui.paretofm;

/**
 * How the failure mode Paretos of the production report are drawn: how many modes are shown and
 * whether they are ranked by hours or by count.
 */
public class RapParetoFMConfig {

    /**
     * Defaults are the top 10 modes, ranked by hours. setTopN stores any int unchecked.
     */
    private int topN = 10;
    private boolean byHours = true;

    public int getTopN() {
        return topN;
    }

    public void setTopN(int topN) {
        this.topN = topN;
    }

    public boolean isByHours() {
        return byHours;
    }

    public void setByHours(boolean byHours) {
        this.byHours = byHours;
    }
}
