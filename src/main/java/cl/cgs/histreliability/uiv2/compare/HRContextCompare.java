/*
 * Shared holder for the compare views: it keeps the ordered list of reliability series beans and a
 * notifier for one event topic. addReliabilityBean appends while the list holds fewer than
 * REALIBILITY_BEANS_LIMIT entries and throws HRContextCompareException with a localized message
 * once it is full. Listener registration and firing use the same topic string, so the two methods
 * pair with each other.
 */
package cl.cgs.histreliability.uiv2.compare;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.notifier.RmesNotifierListener;
import cl.cgs.rmes.utilities.notifier.RmesNotifierManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores data and state for Compare panels
 *
 */
public class HRContextCompare {

    //-------------------------------------------------------------------------
    // CONSTANTS
    //-------------------------------------------------------------------------
    /**
     * Maximum quantity of compare reliability series
     */
    public final static int REALIBILITY_BEANS_LIMIT = 100;

    //-------------------------------------------------------------------------
    // PRIVATE VARS
    //-------------------------------------------------------------------------
    /**
     * The List of compare reliability beans
     */
    private final List<HRPanelCompareBean> reliabilityBeans = new ArrayList<>();

    /**
     * Each context owns its own manager instance, so listeners added here are tied to this context
     * only.
     */
    private final RmesNotifierManager nmanager = new RmesNotifierManager();

    //-------------------------------------------------------------------------
    // PUBLIC METHODS
    //-------------------------------------------------------------------------
    public List<HRPanelCompareBean> getReliabilityBeans() {
        // Returns the list itself, not a copy, so changes made through it are seen by everyone
        // holding this context.
        return this.reliabilityBeans;
    }

    public void addUpdateReliabilityListener(RmesNotifierListener listener) {
        nmanager.addListener("UPDATE_RELIABILITY", listener);
    }

    public void fireUpdateReliability() {
        nmanager.fire(this, "UPDATE_RELIABILITY");
    }

    public void addReliabilityBean(HRPanelCompareBean bean) throws HRContextCompareException {
        // Checked before adding: with 99 beans the add succeeds, and with 100 it throws and the
        // list is left unchanged.
        if (this.reliabilityBeans.size() < REALIBILITY_BEANS_LIMIT) {
            this.reliabilityBeans.add(bean);
        } else {
            throw new HRContextCompareException(Keys.get("No_posible_agregar_mas_curvas_para_comparar"));
        }
    }
}
