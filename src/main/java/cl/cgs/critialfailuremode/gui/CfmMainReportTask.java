/*
 * Defines an indeterminate progress task that keeps the CfmMainDialog passed to its constructor
 * for as long as it exists.
 */
package cl.cgs.critialfailuremode.gui;

import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class CfmMainReportTask extends IndeterminateMesTask {

    private final CfmMainDialog dialog;
    

    public CfmMainReportTask(CfmMainDialog mainDialog) {
        this.dialog = mainDialog;
    }

    @Override
    public void run() {
    }
    
}
