/*
 * Holds the shared state of the configurator dialog and acts as the hub for its observer panels.
 * It keeps one distribution instance per supported type; the selected type picks the one being
 * edited, and the other instances stay as they are. It maps real values between the selected
 * distribution's bounds onto the integer slider range and back. It broadcasts each change with a
 * trigger that observers read to decide what to refresh.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.tools.MathTools;
import cl.cgs.rmes.resources.iconLoader.IconManager16x16;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

public class POSConfiguratorMonitor implements ODBPersistent {

    public static Icon ICON_OK = IconManager16x16.getInstance().getIcon("aceptar2.png");
    public static Icon ICON_ERROR = IconManager16x16.getInstance().getIcon("error.png");
    // Keys.
    public static final String[] DISTRIBUTION_KEYS = new String[]{
        "Normal",
        "Weibull",
        "Weibull_3P",
        "Exponencial",
        "LogNormal",
        "Uniform",
        "Triangular",
        "Dirac",};
    // Slider.
    public static final int MIN_SLIDER = 0;
    public static final int MAX_SLIDER = 1000;
    private String title;
    private List<IPOSConfiguratorObserver> observerList;
    // Map
    private Map<String, IContinuousDistribution> typeToDist;
    // selectedDistribution.
    private String selectedDistType;
    // Variables de mapeo.
    private double m;
    /**
     * low and m define the slider mapping slider = (x - low) * m, which updateRect recomputes.
     */
    private double low;
    /**
     * update is set once by setUpdateTrue; notify is false only while observers are being
     * notified. canNotify needs both to be true.
     */
    private boolean update = false;
    private boolean notify = false;
    // Trigger.
    private POSConfiguratorTrigger trigger;

    /**
     * The incoming key must be one of DISTRIBUTION_KEYS; otherwise the map lookup returns null and
     * the next call throws NullPointerException. The incoming parameters and limits are copied
     * into this monitor's own instance of that type.
     */
    public POSConfiguratorMonitor(String title, IContinuousDistribution dist) {
        this.title = title;
        observerList = new ArrayList<>();
        // Map
        typeToDist = new HashMap<>();
        for (int i = 0; i < DISTRIBUTION_KEYS.length; i++) {
            typeToDist.put(DISTRIBUTION_KEYS[i], ContinuousDistributionFactory.getDefault(DISTRIBUTION_KEYS[i]));
        }
        selectedDistType = dist.getKey();
        IContinuousDistribution distFromMap = typeToDist.get(selectedDistType);
        distFromMap.setParameters(dist.getParameters());
        distFromMap.setLowerLimit(dist.getLowerLimit());
        distFromMap.setUpperLimit(dist.getUpperLimit());
        updateRect();
    }

    /**
     * Maps the selected distribution's bounds onto 0..MAX_SLIDER. Example: bounds 0 to 50 give low
     * = 0 and m = 20, so toSlider(12.5) = 250 and toReal(250) = 12.5. Equal bounds make m
     * infinite.
     */
    private void updateRect() {
        IContinuousDistribution dist = getSelectedDistribution();
        low = dist.getLowerBound();
        m = (MAX_SLIDER) / (dist.getUpperBound() - low);
    }

    public void addObserver(IPOSConfiguratorObserver observer) {
        observerList.add(observer);
    }

    public IContinuousDistribution getSelectedDistribution() {
        return typeToDist.get(selectedDistType);
    }

    public String getTitle() {
        return title;
    }

    public String getSelectedDistType() {
        return selectedDistType;
    }

    public void setSelectedDistType(String selectedDistType) {
        this.selectedDistType = selectedDistType;
    }

    /**
     * The trigger is stored before the loop so each observer can read it through getTrigger. LOWER
     * and UPPER keep the current mapping, so the slider scale stays fixed while a limit moves.
     */
    public void notifyAllObservers(POSConfiguratorTrigger trigger) {
        this.trigger = trigger;
        notify = false;
        if (trigger == POSConfiguratorTrigger.INIT
                || trigger == POSConfiguratorTrigger.TYPE
                || trigger == POSConfiguratorTrigger.PARAMETERS) {
            updateRect();
        }
        for (IPOSConfiguratorObserver o : observerList) {
            o.update();
        }
        notify = true;
    }

    /**
     * Neither notifies nor refreshes the mapping; that happens on the next INIT, TYPE or
     * PARAMETERS notification.
     */
    public void setSelectedDistribution(IContinuousDistribution d) {
        selectedDistType = d.getKey();
        IContinuousDistribution dist = typeToDist.get(selectedDistType);
        dist.setParameters(d.getParameters());
        dist.setLowerLimit(d.getLowerLimit());
        dist.setUpperLimit(d.getUpperLimit());
    }

    /**
     * The int cast truncates toward zero, so toReal(toSlider(x)) can differ slightly from x. With
     * low = 0 and m = 20, 12.34 maps to 246 and back to 12.3.
     */
    public int toSlider(double x) {
        return (int) ((x - low) * m) + MIN_SLIDER;
    }

    public double toReal(int y) {
        return (y - (double) MIN_SLIDER) / m + low;
    }

    public double getLowerLimit() {
        return getSelectedDistribution().getLowerLimit();
    }

    public double getUpperLimit() {
        return getSelectedDistribution().getUpperLimit();
    }

    public void setLowerLimit(double value, POSConfiguratorTrigger trigger) {
        getSelectedDistribution().setLowerLimit(value);
        notifyAllObservers(trigger);
    }

    public void setUpperLimit(double value, POSConfiguratorTrigger trigger) {
        getSelectedDistribution().setUpperLimit(value);
        notifyAllObservers(trigger);
    }

    @Override
    public ODBElement persist(ODBContext odbc) throws ODBException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getDescriptorName() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void restore(ODBElement odbe, ODBContext odbc) throws ODBException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public POSConfiguratorTrigger getTrigger() {
        return trigger;
    }

    public boolean canNotify() {
        return (update && notify);
    }

    public void setUpdateTrue() {
        this.update = true;
    }

    /**
     * A reversed interval gives 0 and is never passed to MathTools.
     */
    public double integral(IContinuousDistribution dist, double lower, double upper) {
        if (upper < lower) {
            return 0.0;
        }
        return MathTools.integral(dist, lower, upper);
    }
}
