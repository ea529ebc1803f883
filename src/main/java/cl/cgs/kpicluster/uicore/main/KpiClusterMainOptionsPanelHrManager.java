/*
 * Shows an HRConfigPanel, built from the context's chain and the options buffer's HR manager, as
 * the only child of a horizontal box panel. updateForm and stopEditing are empty, so this panel
 * itself moves no values between the form and the buffer.
 */
package cl.cgs.kpicluster.uicore.main;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterOptions;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigPanel;

import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class KpiClusterMainOptionsPanelHrManager extends javax.swing.JPanel  {
	
	private Window window;
	private KpiClusterContext context;
	private KpiClusterOptions optionsBuffer;

	public KpiClusterMainOptionsPanelHrManager(Window window, KpiClusterContext context, KpiClusterOptions optionsBuffer) {
		super();
		this.window = window;
		this.context = context;
		this.optionsBuffer = optionsBuffer;
		// The layout has to be set before initValues adds the child panel.
		initComponents();
		initValues();
	}

	private void initValues() {
		add(new HRConfigPanel(window, context.getChain(), optionsBuffer.getHrManager()));
	}
	
	void updateForm() {
		
	}
	
	void stopEditing() {
		
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
	}
}
