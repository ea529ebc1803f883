/*
 * Carries one reliability series for the compare views: an id and colour that identify it, the
 * subsystem name and interval text, Weibull parameters alpha, beta and gamma, a
 * ReliabilityFunction, a tf value and chart item-label settings. Besides plain accessors it
 * derives two display strings. getDistribution picks a two- or three-parameter Weibull label from
 * the parameters, and getSerieName builds a "[id] subsystem" name with an id padded to two digits.
 */
package cl.cgs.histreliability.uiv2.compare;

import cl.cgs.rmes.calculators.reliability.ReliabilityFunction;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.text.DecimalFormat;

public class HRPanelCompareBean {
    
    // Identification
    private int id = -1;
    /**
     * The id is -1 until setId and then shows as "[-01]" in getSerieName; the colour stays null
     * until set.
     */
    private Color color = null;
    
    // Estimation
    private String subsystem = "";
    /**
     * Empty strings rather than null by default, so getSerieName sees an empty name on a new bean.
     */
    private String interval = "";
    /**
     * With the default zero parameters, getDistribution returns "..." because beta is not above 0.
     */
    private double alpha = 0.0;
    private double beta = 0.0;
    private double gamma = 0.0;
    /**
     * Null until setReliability; none of the constructors set it.
     */
    private ReliabilityFunction reliability = null;
    private double tf = 0.0;
    
    // Format
    private DecimalFormat intFormat = new DecimalFormat("00");
    
    /**
     * Defaults to 25; itemLabelVisible is a Boolean that stays null until set, a third state
     * besides true and false.
     */
    private int itemLabelPosition = 25;
    private Boolean itemLabelVisible = null;

    /**
     * Leaves every field at its default.
     */
    public HRPanelCompareBean() {        
    }
    
    public HRPanelCompareBean(String subsystem, String interval) {
        this.subsystem = subsystem;
        this.interval = interval;
    }
    
    /**
     * The params array must hold at least three values, in the order alpha, beta, gamma; a shorter
     * one throws ArrayIndexOutOfBoundsException.
     */
    public HRPanelCompareBean(String ssName, String ssIntv, double[] params) {
        this.subsystem = ssName;
        this.interval = ssIntv;
        this.alpha = params[0];
        this.beta = params[1];
        this.gamma = params[2];
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public String getSubsystem() {
        return subsystem;
    }

    public void setSubsystem(String subsystem) {
        this.subsystem = subsystem;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public double getAlpha() {
        return alpha;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public double getBeta() {
        return beta;
    }

    public void setBeta(double beta) {
        this.beta = beta;
    }

    public double getGamma() {
        return gamma;
    }

    public void setGamma(double mu) {
        this.gamma = mu;
    }

    public ReliabilityFunction getReliability() {
        return reliability;
    }

    public void setReliability(ReliabilityFunction reliability) {
        this.reliability = reliability;
    }

    public double getTf() {
        return tf;
    }

    public void setTf(double tf) {
        this.tf = tf;
    }

    /**
     * Alpha 120.5, beta 1.8 and gamma 0 give the two-parameter text, while any nonzero gamma adds
     * a gamma term; parameter names come from Keys and values from RmesNumberFormat.format with 2
     * as first argument.
     */
    public String getDistribution() {
        String distr = "";
        String strAlpha = RmesNumberFormat.format(2, alpha);
        String strBeta = RmesNumberFormat.format(2, beta);
        // A positive beta is needed for any Weibull text; zero or negative beta gives "...".
        if (beta > 0) {
            // An exact comparison: a gamma of zero takes this branch, and any other value,
            // negatives included, takes the three-parameter one.
            if (gamma == 0) {
                distr = String.format("Weibull(%s=%s;%s=%s)", 
                                      Keys.get("alfa"), strAlpha,
                                      Keys.get("beta"), strBeta);
            } else {
                String strGamma = RmesNumberFormat.format(2, gamma);
                distr = String.format("Weibull3p(%s=%s;%s=%s;%s=%s)", 
                                      Keys.get("alfa"), strAlpha, 
                                      Keys.get("beta"), strBeta, 
                                      Keys.get("gamma"), strGamma);
            }
        } else {
            distr = "...";
        }
        return distr;
    }

    public String getSerieName() {
        // The "00" pattern pads to at least two digits: 7 becomes "07" and 123 stays "123".
        String idStr = intFormat.format(id);
        // A null or empty subsystem gives "[07]" with no trailing space, and "Pump" gives "[07]
        // Pump".
        String name = (subsystem != null && !subsystem.isEmpty()) ? subsystem : "";  
        String space = (name.isEmpty()) ? "" : " ";
        return String.format("[%s]%s%s", idStr, space, name);
    }
    
    public int getItemLabelPosition() {
        return itemLabelPosition;
    }

    public void setItemLabelPosition(int itemLabelPosition) {
        this.itemLabelPosition = itemLabelPosition;
    }

    public Boolean getItemLabelVisible() {
        return itemLabelVisible;
    }

    public void setItemLabelVisible(Boolean itemLabelVisible) {
        this.itemLabelVisible = itemLabelVisible;
    }
    
}
