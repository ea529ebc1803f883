/*
 * Runs the sources dialog's connection check as an indeterminate task and keeps its boolean
 * result.
 */
package cl.cgs.rmesdata.extract.stops;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;
import cl.cgs.rmesdata.gui.dialog.RMDSourcesDialog;

public class CheckConnectionsTask extends IndeterminateMesTask {
  
  boolean checkConnections = false;

  RMDSourcesDialog sourcesDialog;
  
  public CheckConnectionsTask(RMDSourcesDialog sourcesDialog) {
    this.sourcesDialog = sourcesDialog;
  }
  
  @Override
  public void run() {
    setProgressMessage(Keys.get("RMD_MSG_CHECK_CONNECTION"));
    checkConnections = sourcesDialog.checkConnections();
  }

  /**
   * Reads false until run has completed, so read it only after the task ends.
   */
  public boolean isCheckConnections() {
    return checkConnections;
  }
  
}
