/*
 * Shows four distribution-list editors in a 2 by 2 grid, one LCCDistContainerPanel for each list
 * of the given configuration, titled MTBF, MTTR, MTBOA and MTTOA. Each editor works on its own
 * copy, so the configuration's lists change only when save() is called, which saves all four
 * editors.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.panel;

import cl.cgs.lcc.data.scenario.simulated.configuration.LCCSimulatedSystemDistributionConfiguration;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class LCCDistsPanels extends JPanel
{
	private final LCCSimulatedSystemDistributionConfiguration configuration;
	private final LCCDistContainerPanel mtbfDistPanel;
	private final LCCDistContainerPanel mttrDistPanel;
	private final LCCDistContainerPanel mtboaDistPanel;
	private final LCCDistContainerPanel mttoaDistPanel;
	
	public LCCDistsPanels(LCCSimulatedSystemDistributionConfiguration configuration)
	{
		// Runs first because it creates the four titled host panels the editors are added to
		// below.
		initComponents();
		this.configuration = configuration;
		
		mtbfDistPanel = new LCCDistContainerPanel(configuration.getTbfMcList(), Keys.get("MTBF"));
		mttrDistPanel = new LCCDistContainerPanel(configuration.getTtrMcList(), Keys.get("MTTR"));
		mtboaDistPanel = new LCCDistContainerPanel(configuration.getTboaList(), Keys.get("MTBOA"));
		mttoaDistPanel = new LCCDistContainerPanel(configuration.getTtoaList(), Keys.get("MTTOA"));
		// The host panels use BorderLayout, so add without a constraint puts each editor in the
		// center, where it fills its cell.
		this.mtbfPanel.add(mtbfDistPanel);
		this.mttrPanel.add(mttrDistPanel);
		this.mtboaPanel.add(mtboaDistPanel);
		this.mttoaPanel.add(mttoaDistPanel);
		i18n();
	}
	
	
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mtbfPanel = new JPanel();
        mttrPanel = new JPanel();
        mtboaPanel = new JPanel();
        mttoaPanel = new JPanel();

        // Cells fill row by row in the order added: MTBF and MTTR on top, MTBOA and MTTOA below.
        setLayout(new GridLayout(2, 2));

        mtbfPanel.setBorder(BorderFactory.createTitledBorder(Keys.get("Mtbf")));
        mtbfPanel.setLayout(new BorderLayout());
        add(mtbfPanel);

        mttrPanel.setBorder(BorderFactory.createTitledBorder(Keys.get("Mttr")));
        mttrPanel.setLayout(new BorderLayout());
        add(mttrPanel);

        mtboaPanel.setBorder(BorderFactory.createTitledBorder(Keys.get("Mtboa")));
        mtboaPanel.setLayout(new BorderLayout());
        add(mtboaPanel);

        mttoaPanel.setBorder(BorderFactory.createTitledBorder(Keys.get("Mttoa")));
        mttoaPanel.setLayout(new BorderLayout());
        add(mttoaPanel);
    }// </editor-fold>//GEN-END:initComponents


    /**
     * Writes each editor's working copy back to the configuration list it was built from. Until
     * then, no edit made in these panels reaches the configuration.
     */
    public void save()
	{
    	this.mtbfDistPanel.save();
    	this.mttoaDistPanel.save();
    	this.mttrDistPanel.save();
    	this.mtboaDistPanel.save();
	}
	
	
	private void i18n()
	{
	}
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables

    private JPanel mtbfPanel;

    private JPanel mtboaPanel;

    private JPanel mttoaPanel;

    private JPanel mttrPanel;

    // End of variables declaration//GEN-END:variables

}
