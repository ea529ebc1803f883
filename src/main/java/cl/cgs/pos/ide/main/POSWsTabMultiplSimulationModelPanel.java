/*
 * Builds a left-side tab strip for a simulable's multiple simulation model. There is one tab per
 * tuple type, and each stacks that type's TBF distribution panel above its TTR panel. A final tab
 * edits the model's roulette. Each distribution panel is handed the container stored in the model
 * for that variable and tuple type. initComponents must run before initValues, because initValues
 * adds every tab to the JTabbedPane that initComponents creates, and getTabbed exposes that pane
 * to callers.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSMultipleSimulationModel;
import cl.cgs.pos.core.tools.POSRoulette;
import cl.cgs.pos.core.tools.POSTupleType;
import cl.cgs.pos.core.tools.POSVar;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class POSWsTabMultiplSimulationModelPanel 
extends JPanel{
	
	/**
	 * These arrays are static, so every instance shares them. initValues replaces them on each
	 * construction with arrays sized to the number of tuple types, and their entries are passed as
	 * the third constructor argument of each distribution panel.
	 */
	private static int[] selectedMultipleTbfTabArray;
	private static int[] selectedTtrTabArray;

	private IPOSSimulable simulable;
	private POSDistContainerPanel[] tbfPanelArray;
	private POSDistContainerPanel[] ttrPanelArray;
	private JTabbedPane tabbed;

    public POSWsTabMultiplSimulationModelPanel(IPOSSimulable simulable){
    	this.simulable = simulable;
        initComponents();
        initValues();
    }
    
    private void initValues(){
    	POSMultipleSimulationModel smm = simulable.getSimulationModel().getMultipleSimulationModel();
    	POSTupleType[] values = POSTupleType.values();
    	int n = values.length;
    	tbfPanelArray = new POSDistContainerPanel[n];
    	ttrPanelArray = new POSDistContainerPanel[n];
    	// The arrays are new here, so each slot read in the loop below holds Java's default of 0.
    	selectedMultipleTbfTabArray = new int[n];
    	selectedTtrTabArray = new int[n];
    	for(int i=0; i<n; i++){
    		POSTupleType type = values[i];
    		// For a tuple type named X, the titles become "TBF X [" and "TTR X [" followed by
    		// POSKey.horas and "]". The same string titles both the distribution panel and its
    		// bordered wrapper.
    		String tbfTitleAux = "TBF "+type.name()+" ["+POSKey.horas+"]";
    		String ttrTitleAux = "TTR "+type.name()+" ["+POSKey.horas+"]";
			tbfPanelArray[i] = new POSDistContainerPanel(tbfTitleAux, smm.getContainer(POSVar.TBF, type), selectedMultipleTbfTabArray[i]);
    		ttrPanelArray[i] = new POSDistContainerPanel(ttrTitleAux, smm.getContainer(POSVar.TTR, type), selectedTtrTabArray[i]);

    		JPanel panel = new JPanel();
	        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
	        
	        JPanel panelTbfAux = new JPanel();
	        panelTbfAux.setLayout(new BoxLayout(panelTbfAux, BoxLayout.X_AXIS));
	        panelTbfAux.setBorder(
	        		new TitledBorder(new EmptyBorder(5,5,5,5),tbfTitleAux));
	        panelTbfAux.add(tbfPanelArray[i]);
	        panel.add(panelTbfAux);
	        
	        JPanel panelTtrAux = new JPanel();
	        panelTtrAux.setLayout(new BoxLayout(panelTtrAux, BoxLayout.X_AXIS));
	        panelTtrAux.setBorder(
	        		new TitledBorder(new EmptyBorder(5,5,5,5),ttrTitleAux));
	        panelTtrAux.add(ttrPanelArray[i]);
	        panel.add(panelTtrAux);
	        
	        // Tabs are added in POSTupleType.values() order, so tab index i matches values()[i]
	        // and slot i of both panel arrays.
	        tabbed.addTab(type.name(), panel);
    	}
    	
    	//multiple roulette
    	POSRoulette multiRoulette = smm.getRoulette();
    	// The roulette tab is added after the loop, so its index equals the number of tuple types.
    	// With three types, tabs 0 to 2 are types and tab 3 is the roulette. Unlike the simple
    	// panel, the roulette panel is built from the roulette alone, without the simulable.
    	tabbed.addTab(Utilities.getString("Ruleta"), new POSRoulettPanel(multiRoulette));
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
