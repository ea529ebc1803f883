/*
 * Puts the three critical-analysis views in one tabbed panel. Each view gets the same owner window
 * and its own sub-context, all taken from one CAPContext. The getters hand out the shared context
 * and the views. The suite flag only changes through setSuite.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContext;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewConsecuence;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewCritical;
import cl.cgs.rmes.calculators.criticalanalysis.views.CAPViewRisk;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Critical analysis module: one tab for each view (consequence, criticality, risk), all on the
 * same context.
 */
public class CAPMainPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final CAPContext context;
    private final JTabbedPane tabbed = new JTabbedPane();
    private final CAPViewConsecuence viewConsecuence;
    private final CAPViewCritical viewCritical;
    private final CAPViewRisk viewRisk;
    /**
     * Starts false. setSuite only ever sets it to true, and nothing in this class clears it.
     */
    private boolean suite;

    public CAPMainPanel(Window window, CAPContext context) {
        super(new BorderLayout());
        this.context = context;
        // All three getters on the shared context are called here, so a null context fails in the
        // constructor, not later.
        viewConsecuence = new CAPViewConsecuence(window, context.getContextConsecuence());
        viewCritical = new CAPViewCritical(window, context.getContextCritical());
        viewRisk = new CAPViewRisk(window, context.getContextRisk());
        // Tabs appear in the order they are added: consequence first, then criticality, then risk.
        // The titles are looked up through Keys.
        tabbed.addTab(Keys.get("Consecuencia"), viewConsecuence);
        tabbed.addTab(Keys.get("Criticidad"), viewCritical);
        tabbed.addTab(Keys.get("Riesgo"), viewRisk);
        // In the CENTER of a BorderLayout, the tabbed pane takes all the space the panel is given.
        add(tabbed, BorderLayout.CENTER);
    }

    public CAPContext getContext() {
        return context;
    }

    public CAPViewConsecuence getViewConsecuence() {
        return viewConsecuence;
    }

    public CAPViewCritical getViewCritical() {
        return viewCritical;
    }

    public CAPViewRisk getViewRisk() {
        return viewRisk;
    }

    /** Marks the panel as shown inside the suite window rather than in its own dialog. */
    public void setSuite() {
        this.suite = true;
    }

    public boolean isSuite() {
        return suite;
    }
}
