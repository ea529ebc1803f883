/*
 * Holds the display settings for a jack knife chart: data, sorting, log flag, isocurves, quadrant
 * flags, logo background, top list and titles. It also keeps a color cache per element and three
 * plain listener lists. Views read the settings through getters and learn of changes through
 * fireUpdate, fireRemove and fireShowDrilldown, each of which calls its listeners in the order
 * they were added. Setters fire nothing, so a caller changes settings and then calls fireUpdate
 * itself.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.ide.chartThemes.color.ColorSpectrumFactory;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JackKnifeChartPanelModel {

    private JackKnifeDispData jkDispData;
    private boolean sortData = true;
    private boolean disableLogN = false;
    private boolean isocurvesVisible = false;
    /**
     * One flag per quadrant, all on by default; the getter and setter share the array itself, so a
     * write through either is seen by every holder.
     */
    private boolean[] showCuadrante = {true, true, true, true};
    private boolean logoBackground = true;
    private List<JackKnifeComparable> topList;
    private String chartTitle = Keys.Grafico_Jack_Knife;
    /**
     * Default titles; the two-string constructor replaces both, while setElementTitle ignores null
     * and keeps the previous title.
     */
    private String elementTitle = Keys.get("Subsistema");
    /**
     * Lookup goes through the comparable's equals and hashCode, so equal elements share one color;
     * for failure modes that means equal codes.
     */
    private Map<JackKnifeComparable, Color> colorMap = new HashMap<JackKnifeComparable, Color>();

    public JackKnifeChartPanelModel() {
    }

    public JackKnifeChartPanelModel(String chartTitle, String elementTitle) {
        this.chartTitle = chartTitle;
        this.elementTitle = elementTitle;
    }

    public JackKnifeChartPanelModel(JackKnifeDispData jkDispData) {
        this.jkDispData = jkDispData;
    }

    public JackKnifeDispData getJkDispData() {
        return jkDispData;
    }

    public void setJkDispData(JackKnifeDispData jkDispData) {
        this.jkDispData = jkDispData;
    }

    public boolean isSortData() {
        return sortData;
    }

    public void setSortData(boolean sortData) {
        this.sortData = sortData;
    }

    public boolean isDisableLogN() {
        return disableLogN;
    }

    public boolean isIsocurvesVisible() {
        return isocurvesVisible;
    }

    public void setIsocurvesVisible(boolean isocurvesVisible) {
        this.isocurvesVisible = isocurvesVisible;
    }

    public void setDisableLogN(boolean disableLogN) {
        this.disableLogN = disableLogN;
    }

    public boolean[] getShowCuadrante() {
        return showCuadrante;
    }

    public void setShowCuadrante(boolean[] showCuadrante) {
        this.showCuadrante = showCuadrante;
    }

    public boolean isLogoBackground() {
        return logoBackground;
    }

    public void setLogoBackground(boolean logoBackground) {
        this.logoBackground = logoBackground;
    }

    public List<JackKnifeComparable> getTopList() {
        return topList;
    }

    public void setTopList(List<JackKnifeComparable> topList) {
        this.topList = topList;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }

    public String getElementTitle() {
        return elementTitle;
    }

    public void setElementTitle(String elementTitle) {
        if (elementTitle != null) {
            this.elementTitle = elementTitle;
        }
    }

    /**
     * Picks a random color the first time an element is asked for and caches it, so the element
     * keeps that color on every later call; entries are never removed, so the map grows with each
     * distinct element.
     */
    public Color getColor(JackKnifeComparable c) {
        Color color = colorMap.get(c);
        if (color == null) {
            color = ColorSpectrumFactory.random();
            colorMap.put(c, color);
        }
        return color;
    }

    /*-- UPDATE --*/
    private List<UpdateListener> updateListeners = new ArrayList<UpdateListener>();

    /**
     * Listeners cannot be unregistered, either here or in the other two lists.
     */
    public void addUpdateListener(UpdateListener listener) {
        updateListeners.add(listener);
    }

    public void fireUpdate() {
        for (UpdateListener listener : updateListeners) {
            listener.fireUpdate();
        }
    }

    /* --- REMOVE --- */
    private List<RemoveListener> removeListeners = new ArrayList<RemoveListener>();

    public void addRemoveListener(RemoveListener listener) {
        removeListeners.add(listener);
    }

    public void fireRemove(List<JackKnifeComparable> deletedElements) {
        for (RemoveListener removeListener : removeListeners) {
            removeListener.fireRemove(deletedElements);
        }
    }

    /*-- SHOW DRILLDOWN --*/
    private List<ShowDrilldownListener> showDilldownListeners = new ArrayList<ShowDrilldownListener>();

    public void addShowDrilldowListener(ShowDrilldownListener listener) {
        this.showDilldownListeners.add(listener);
    }

    /**
     * Sends the chosen element to every drilldown listener in the order they were registered.
     */
    public void fireShowDrilldown(JackKnifeComparable jc) {
        for (ShowDrilldownListener l : this.showDilldownListeners) {
            l.fire(jc);
        }
    }

    public interface ShowDrilldownListener {

        void fire(JackKnifeComparable element);
    }

    /*- listeners -*/
    public interface RemoveListener {

        void fireRemove(List<JackKnifeComparable> deletedElements);
    }

    public interface UpdateListener {

        void fireUpdate();
    }
}
