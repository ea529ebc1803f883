/*
 * Shows an IndicatorsMainPanel for the given chain inside an application-modal dialog owned by the
 * passed window. The constructor builds an IndicatorsContext from that window and chain, adds a
 * button that disposes the dialog to the panel's button bar, and registers a close key. Callers
 * then use showMe, which blocks until the dialog closes.
 */
package cl.cgs.probindicators.ui;

import cl.cgs.probindicators.ide.dialog.IndicatorsConstants;
import cl.cgs.probindicators.ide.dialog.IndicatorsContext;
import cl.cgs.rmes.actions.dialog.DialogDisposeAction;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.probabilistic.ProbabilisticException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseActionListener;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;

public class IndicatorsMainDialog extends JDialog  implements IndicatorsConstants{
  private Chain chain;
  private IndicatorsMainPanel panel;
   
	public IndicatorsMainDialog(Window wnd, Chain chain) throws ProbabilisticException {
	    super(wnd,Utilities.getString("Indicators"), Dialog.ModalityType.APPLICATION_MODAL);
	    this.chain=chain;
	    initComponents();
	    this.initI18NResources();
	    IndicatorsContext indiContext= new IndicatorsContext(wnd,chain);
	    panel = new IndicatorsMainPanel(this,indiContext);
	  	// The dispose button joins the calculate and export buttons in the panel's east button
	  	// area.
	  	panel.getPanelButtons().add(new JButton(new DialogDisposeAction(this)));
	  	add(panel);
	  	UtilitiesGUI.registerCloseKey(this,new ListenerDialogCloseActionListener(this));
	}
	
	private void initI18NResources() {}  
	
	public void showMe(){
		// This size overrides the one computed by pack in initComponents.
		setSize(Utilities.getCompatibilitySize());
      setLocationRelativeTo(null);
      setVisible(true);
	}
  
  private void initComponents() {                         
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      pack();
  }
  
}
