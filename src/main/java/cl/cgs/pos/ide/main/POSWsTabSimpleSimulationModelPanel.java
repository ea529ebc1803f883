/*
 * Builds a left-side tab strip for a simulable's simple simulation model. A "Mix" tab stacks the
 * TBF distribution panel above the TTR panel, both taken from the model's containers. A second tab
 * edits the model's roulette, and that panel also receives the simulable. The JTabbedPane is
 * created in initComponents before initValues fills it, and getTabbed exposes it to callers.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSSimpleSimulationModel;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class POSWsTabSimpleSimulationModelPanel 
extends JPanel{
	
	/**
	 * These static fields are shared by all instances and are not reassigned in this class, so
	 * every panel gets 0 for the selected tab and for both distribution panels' third argument.
	 */
	private static int SELECTED_TAB = 0;
	private static int SELECTED_TAB_TBF = 0;
	private static int SELECTED_TAB_TTR = 0;
	
	private IPOSSimulable simulable;
	private JTabbedPane tabbed;

    public POSWsTabSimpleSimulationModelPanel(IPOSSimulable simulable){
    	this.simulable = simulable;
        initComponents();
        initValues();
    }
    
    private void initValues(){
    	POSSimpleSimulationModel ssm = simulable.getSimulationModel().getSimpleSimulationModel();
    	//MIX.
        JPanel panelMix = new JPanel();
        panelMix.setLayout(new BoxLayout(panelMix, BoxLayout.Y_AXIS));
        //TBF.
        String tbfTitle = "TBF ["+POSKey.horas+"]"; 
        // The container comes from the model and is keyed only by variable, unlike the multiple
        // model, which also takes a tuple type.
        POSDistContainerPanel tbfPanel = new POSDistContainerPanel(tbfTitle, ssm.getContainer(POSVar.TBF), SELECTED_TAB_TBF);
        JPanel panelTbfMix = new JPanel();
        panelTbfMix.setLayout(new BoxLayout(panelTbfMix, BoxLayout.X_AXIS));
        panelTbfMix.setBorder(
        		new TitledBorder(new EmptyBorder(5,5,5,5),tbfTitle));
        panelTbfMix.add(tbfPanel);
        panelMix.add(panelTbfMix);
        //TTR.
        String ttrTitle = "TTR ["+POSKey.horas+"]"; 
        POSDistContainerPanel ttrPanel = new POSDistContainerPanel(ttrTitle, ssm.getContainer(POSVar.TTR), SELECTED_TAB_TTR);
        JPanel panelTtrMix = new JPanel();
        panelTtrMix.setLayout(new BoxLayout(panelTtrMix, BoxLayout.X_AXIS));
        panelTtrMix.setBorder(
		        new TitledBorder(new EmptyBorder(5,5,5,5),ttrTitle));
        panelTtrMix.add(ttrPanel);
        panelMix.add(panelTtrMix);
        //ADD MIX.
        tabbed.addTab("Mix", panelMix);
        //add roulette.
        POSRoulette simpleRoulette = ssm.getRoulette();
        // Index 1. The roulette panel here also receives the simulable.
        tabbed.addTab(Utilities.getString("Ruleta"), new POSRoulettPanel(simpleRoulette,simulable));
        // This runs after both tabs exist. setSelectedIndex accepts only an index within the tab
        // count, so the value must stay 0 or 1. With 0, the Mix tab opens first.
        tabbed.setSelectedIndex(SELECTED_TAB);
    }

	public JTabbedPane getTabbed(){
		return tabbed;
	}

    private void initComponents() {
        tabbed = new JTabbedPane();
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        tabbed.setTabPlacement(JTabbedPane.LEFT);
        add(tabbed);
    }
}
