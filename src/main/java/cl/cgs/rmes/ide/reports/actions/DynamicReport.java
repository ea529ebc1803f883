package cl.cgs.rmes.ide.reports.actions;

import javax.swing.AbstractAction;

/**
 * A report that a plug-in adds to the reports window at run time (see
 * PluginInterface.getReports): an action that opens the report.
 */
public abstract class DynamicReport extends AbstractAction {

    /**
     * The name becomes the action's NAME value, the text shown for it in the reports window.
     */
    protected DynamicReport(String name) {
        super(name);
    }
}
